/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl;

import java.rmi.RemoteException;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.globus.wsrf.Topic;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;
import org.oasis.wsn.Subscribe;
import org.oasis.wsn.SubscribeResponse;

/**
 * The topics of a resource
 */
public class SimpleTopicList implements TopicList {
    private Vector<Topic> topics = new Vector<Topic>();

    /**
     * This stub ignores the resource argument, while GT4's SimpleTopicList keeps it as the
     * notification producer.
     */
    public SimpleTopicList(TopicListAccessor resource) {
    }

    public void addTopic(Topic topic) {
        topics.add(topic);
    }

    public Topic getTopic(QName name) {
        for (Topic topic : topics) {
            if (topic.getName().equals(name)) {
                return topic;
            }
        }
        return null;
    }

    public SubscribeResponse subscribe(Subscribe request) throws RemoteException {
        Object name = request.getTopicExpression().getValue();
        Topic topic = getTopic((QName) name);
        if (topic == null) {
            throw new RemoteException("Topic not supported: " + name);
        }
        topic.subscribe(request.getConsumerReference());
        return new SubscribeResponse();
    }
}
