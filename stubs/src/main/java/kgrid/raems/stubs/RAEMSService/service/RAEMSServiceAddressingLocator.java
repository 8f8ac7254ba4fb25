/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSService.service;

import java.util.HashMap;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import kgrid.raems.stubs.RAEMSService.RAEMSPortType;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;

/**
 * Finds the RAEMS instance that an EPR names
 */
public class RAEMSServiceAddressingLocator {
    private static final QName RAEMS_KEY = new QName("http://grid.deis.unical.it/kgrid/RAEMSService", "RAEMSResourceKey");
    private static HashMap<String, RAEMSPortType> instances = new HashMap<String, RAEMSPortType>();

    /**
     * Keep a new instance, return its EPR
     */
    public static synchronized EndpointReferenceType add(String address, RAEMSPortType instance) throws Exception {
        String id = String.valueOf(instances.size() + 1);
        instances.put(id, instance);
        return AddressingUtils.createEndpointReference(address, new SimpleResourceKey(RAEMS_KEY, id));
    }

    public RAEMSPortType getRAEMSPortTypePort(EndpointReferenceType reference) throws ServiceException {
        MessageElement key = null;
        if (reference.getProperties() != null) {
            key = reference.getProperties().get(RAEMS_KEY);
        }
        RAEMSPortType port = null;
        if (key != null) {
            synchronized (RAEMSServiceAddressingLocator.class) {
                port = instances.get(key.getValue());
            }
        }
        if (port == null) {
            throw new ServiceException("No RAEMS instance at " + reference.getAddress());
        }
        return port;
    }
}
