/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.ResourcePropertySet;

public class SimpleResourcePropertySet implements ResourcePropertySet {
    private QName name;
    private HashMap<QName, ResourceProperty> properties = new HashMap<QName, ResourceProperty>();

    public SimpleResourcePropertySet(QName name) {
        this.name = name;
    }

    public boolean add(ResourceProperty property) {
        return properties.put(property.getName(), property) == null;
    }

    public ResourceProperty get(QName name) {
        return properties.get(name);
    }
}
