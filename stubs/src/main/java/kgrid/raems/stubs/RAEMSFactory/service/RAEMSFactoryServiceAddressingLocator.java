/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSFactory.service;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import kgrid.raems.stubs.RAEMSFactory.CreateResource;
import kgrid.raems.stubs.RAEMSFactory.CreateResourceResponse;
import kgrid.raems.stubs.RAEMSFactory.RAEMSFactoryPortType;
import kgrid.raems.stubs.RAEMSService.RAEMSResource;
import kgrid.raems.stubs.RAEMSService.service.RAEMSServiceAddressingLocator;

import org.apache.axis.message.addressing.EndpointReferenceType;

/**
 * The RAEMS factory at an EPR: it creates RAEMS instances beside it
 */
public class RAEMSFactoryServiceAddressingLocator {

    public RAEMSFactoryPortType getRAEMSFactoryPortTypePort(EndpointReferenceType reference) throws ServiceException {
        if (reference.getAddress() == null) {
            throw new ServiceException("No address in EndpointReference");
        }
        final String instanceAddress = reference.getAddress().toString().replace("RAEMSFactoryService", "RAEMSService");
        return new RAEMSFactoryPortType() {
            public CreateResourceResponse createResource(CreateResource createResource) throws RemoteException {
                CreateResourceResponse response = new CreateResourceResponse();
                try {
                    response.setEndpointReference(RAEMSServiceAddressingLocator.add(instanceAddress, new RAEMSResource()));
                } catch (Exception e) {
                    throw new RemoteException(e.getMessage(), e);
                }
                return response;
            }
        };
    }
}
