/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSFactory;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RAEMSFactoryPortType extends Remote {
    public CreateResourceResponse createResource(CreateResource createResource) throws RemoteException;
}
