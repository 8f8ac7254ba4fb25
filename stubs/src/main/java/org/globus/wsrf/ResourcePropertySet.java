/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface ResourcePropertySet {
    public boolean add(ResourceProperty property);

    public ResourceProperty get(QName name);
}
