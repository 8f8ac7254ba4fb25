/*
 * Creates a new EPMS resource through the resource home of the current request context and answers
 * with an endpoint reference that addresses it. The first try block creates and registers the
 * resource and keeps its key. The second builds the instance address and combines it with that
 * key. A failure in either step is rethrown as a RemoteException that keeps the original cause.
 */
package kgrid.epms.service.impl;

import java.net.URL;
import java.rmi.RemoteException;

import kgrid.epms.stubs.EPMSFactory.CreateResource;
import kgrid.epms.stubs.EPMSFactory.CreateResourceResponse;

import org.apache.axis.MessageContext;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.container.ServiceHost;
import org.globus.wsrf.utils.AddressingUtils;

/**
 * This service manages EPMS resource instances
 */
public class EPMSFactoryService {

    /**
     * Create a new EPMS resource, returns its resource reference
     */
    public CreateResourceResponse createResource(CreateResource request) throws RemoteException {

        
        ResourceContext resContext = null;
        EPMSResourceHome resHome = null;
        ResourceKey resKey = null;
        EndpointReferenceType epr = null;

        try {
        	
            resContext = ResourceContext.getResourceContext();
            resHome = (EPMSResourceHome) resContext.getResourceHome();
            resKey = resHome.create();

        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }

        try {
        	
            URL baseURL = ServiceHost.getBaseURL();
            // The "instance" option is read from the options of the service handling this call.
            // Appending it to the container base URL gives the address clients use to reach the
            // new resource, and the key in the reference selects it.
            String instanceService = (String) MessageContext.getCurrentContext().getService().getOption("instance");
            String instanceURI = baseURL.toString() + instanceService;
            epr = AddressingUtils.createEndpointReference(instanceURI, resKey);
            
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        
        // create the response
        CreateResourceResponse response = new CreateResourceResponse();
        response.setEndpointReference(epr);

        return response;
    }
}
