/*
 * Remote interface of the factory service, whose single operation sends a CreateResource request
 * and returns its response.
 */
package kgrid.epms.stubs.EPMSFactory;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface EPMSFactoryPortType extends Remote {
    public CreateResourceResponse createResource(CreateResource createResource) throws RemoteException;
}
