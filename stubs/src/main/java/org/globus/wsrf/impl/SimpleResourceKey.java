/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl;

import javax.xml.namespace.QName;

import org.globus.wsrf.ResourceKey;

/**
 * A resource key; two keys are equal when their names are and their values
 * read the same as the text of an EPR's reference property
 */
public class SimpleResourceKey implements ResourceKey {
    private QName name;
    private Object value;

    public SimpleResourceKey(QName name, Object value) {
        this.name = name;
        this.value = value;
    }

    public QName getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ResourceKey)) return false;
        ResourceKey other = (ResourceKey) obj;
        return name.equals(other.getName()) && String.valueOf(value).equals(String.valueOf(other.getValue()));
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ String.valueOf(value).hashCode();
    }
}
