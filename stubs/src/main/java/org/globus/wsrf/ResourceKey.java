/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

/**
 * The key of a resource, as it stands in the reference properties of its EPR
 */
public interface ResourceKey {
    public QName getName();

    public Object getValue();
}
