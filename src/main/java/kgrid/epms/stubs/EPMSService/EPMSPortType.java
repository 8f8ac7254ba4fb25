/*
 * Remote interface of the EPMS service resource. submitKApplication sends a Parameters bean,
 * holding a conceptual model document and a credential reference, and gets back an
 * ExecutionParameters bean holding an execution plan document. The other operations are the
 * standard WSRF resource property read, WS-Notification subscribe and current-message queries, and
 * WSRF lifetime destruction of the resource.
 */
package kgrid.epms.stubs.EPMSService;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.oasis.wsn.GetCurrentMessage;
import org.oasis.wsn.GetCurrentMessageResponse;
import org.oasis.wsn.InvalidTopicExpressionFaultType;
import org.oasis.wsn.NoCurrentMessageOnTopicFaultType;
import org.oasis.wsn.Subscribe;
import org.oasis.wsn.SubscribeCreationFailedFaultType;
import org.oasis.wsn.SubscribeResponse;
import org.oasis.wsn.TopicNotSupportedFaultType;
import org.oasis.wsn.TopicPathDialectUnknownFaultType;
import org.oasis.wsrf.lifetime.Destroy;
import org.oasis.wsrf.lifetime.DestroyResponse;
import org.oasis.wsrf.lifetime.ResourceNotDestroyedFaultType;
import org.oasis.wsrf.properties.GetResourcePropertyResponse;
import org.oasis.wsrf.properties.InvalidResourcePropertyQNameFaultType;
import org.oasis.wsrf.properties.ResourceUnknownFaultType;

public interface EPMSPortType extends Remote {
    public ExecutionParameters submitKApplication(Parameters parameters) throws RemoteException;

    /**
     * This ResourceUnknownFaultType is the WSRF properties class; subscribe and getCurrentMessage
     * throw the WS-Notification class of the same simple name and destroy throws the WSRF lifetime
     * one, so catch blocks must import the matching class.
     */
    public GetResourcePropertyResponse getResourceProperty(QName resourcePropertyName) throws RemoteException, InvalidResourcePropertyQNameFaultType, ResourceUnknownFaultType;

    public SubscribeResponse subscribe(Subscribe subscribe) throws RemoteException, TopicNotSupportedFaultType, SubscribeCreationFailedFaultType, InvalidTopicExpressionFaultType, org.oasis.wsn.ResourceUnknownFaultType, TopicPathDialectUnknownFaultType;

    public GetCurrentMessageResponse getCurrentMessage(GetCurrentMessage getCurrentMessage) throws RemoteException, TopicNotSupportedFaultType, InvalidTopicExpressionFaultType, org.oasis.wsn.ResourceUnknownFaultType, NoCurrentMessageOnTopicFaultType;

    public DestroyResponse destroy(Destroy destroy) throws RemoteException, org.oasis.wsrf.lifetime.ResourceUnknownFaultType, ResourceNotDestroyedFaultType;
}
