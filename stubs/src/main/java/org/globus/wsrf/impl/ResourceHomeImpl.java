/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl;

import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.axis.message.addressing.ReferencePropertiesType;
import org.globus.wsrf.NoSuchResourceException;
import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.utils.AddressingUtils;

/**
 * Keeps the resources of a service by key; resource class and key name come
 * from the service's JNDI configuration
 */
public class ResourceHomeImpl {
    protected QName keyTypeName;
    private Class resourceClass;
    private HashMap<ResourceKey, Resource> resources = new HashMap<ResourceKey, Resource>();

    public void setResourceClass(String className) throws ClassNotFoundException {
        resourceClass = Class.forName(className);
    }

    public void setResourceKeyName(String keyName) {
        keyTypeName = QName.valueOf(keyName);
    }

    public QName getKeyTypeName() {
        return keyTypeName;
    }

    protected Resource createNewInstance() throws Exception {
        return (Resource) resourceClass.newInstance();
    }

    protected synchronized void add(ResourceKey key, Resource resource) {
        resources.put(key, resource);
    }

    /**
     * Keep a resource under a new key, return the EPR at the address that names it
     */
    public synchronized EndpointReferenceType add(String address, Resource resource) throws Exception {
        ResourceKey key = new SimpleResourceKey(keyTypeName, String.valueOf(resources.size() + 1));
        add(key, resource);
        return AddressingUtils.createEndpointReference(address, key);
    }

    /**
     * The resource whose key stands in the reference properties of an EPR or a request
     */
    public Resource find(ReferencePropertiesType properties) throws NoSuchResourceException {
        MessageElement key = null;
        if (properties != null) {
            key = properties.get(keyTypeName);
        }
        if (key == null) {
            throw new NoSuchResourceException("No resource key in the reference properties");
        }
        return find(new SimpleResourceKey(keyTypeName, key.getValue()));
    }

    public synchronized Resource find(ResourceKey key) throws NoSuchResourceException {
        Resource resource = resources.get(key);
        if (resource == null) {
            throw new NoSuchResourceException("No resource with key " + key.getValue());
        }
        return resource;
    }
}
