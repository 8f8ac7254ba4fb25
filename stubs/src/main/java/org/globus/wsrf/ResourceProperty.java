/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

/**
 * A resource property: a name and a list of values
 */
public interface ResourceProperty {
    public QName getName();

    public void add(Object value);

    public Object get(int index);

    public void set(int index, Object value);
}
