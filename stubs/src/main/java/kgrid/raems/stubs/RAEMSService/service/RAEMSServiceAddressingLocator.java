/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSService.service;

import javax.xml.rpc.ServiceException;

import kgrid.raems.stubs.RAEMSService.RAEMSPortType;
import kgrid.raems.stubs.RAEMSService.RAEMSResource;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.NoSuchResourceException;
import org.globus.wsrf.impl.ResourceHomeImpl;

/**
 * Finds the RAEMS instance that an EPR names
 */
public class RAEMSServiceAddressingLocator {
    private static ResourceHomeImpl instances = new ResourceHomeImpl();

    static {
        instances.setResourceKeyName("{http://grid.deis.unical.it/kgrid/RAEMSService}RAEMSResourceKey");
    }

    /**
     * Keep a new instance, return its EPR
     */
    public static EndpointReferenceType add(String address, RAEMSResource instance) throws Exception {
        return instances.add(address, instance);
    }

    public RAEMSPortType getRAEMSPortTypePort(EndpointReferenceType reference) throws ServiceException {
        try {
            return (RAEMSPortType) instances.find(reference.getProperties());
        } catch (NoSuchResourceException e) {
            throw new ServiceException("No RAEMS instance at " + reference.getAddress());
        }
    }
}
