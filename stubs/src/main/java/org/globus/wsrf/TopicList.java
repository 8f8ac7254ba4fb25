/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.oasis.wsn.Subscribe;
import org.oasis.wsn.SubscribeResponse;

public interface TopicList {
    public void addTopic(Topic topic);

    /**
     * Find the topic with the given name, null if there is none
     */
    public Topic getTopic(QName name);

    /**
     * The Subscribe operation: subscribe the request's consumer to the topic that its expression names
     */
    public SubscribeResponse subscribe(Subscribe request) throws RemoteException;
}
