/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSService;

import java.rmi.Remote;
import java.rmi.RemoteException;

import org.oasis.wsn.Subscribe;
import org.oasis.wsn.SubscribeResponse;

public interface RAEMSPortType extends Remote {
    public void manageKExecution(ExecutionParameters parameters) throws RemoteException;

    public SubscribeResponse subscribe(Subscribe subscribe) throws RemoteException;
}
