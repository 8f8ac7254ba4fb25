/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import java.util.HashMap;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.container.ServiceHost;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.utils.AddressingUtils;

/**
 * Notification consumers of this process: a notification sent to the EPR of a
 * consumer reaches the deliver method of its callback
 */
public class NotificationConsumerManager {
    private static final QName CONSUMER_KEY = new QName("NotificationConsumerKey");
    private static NotificationConsumerManager instance = null;

    private HashMap<String, NotifyCallback> callbacks = new HashMap<String, NotifyCallback>();

    public static synchronized NotificationConsumerManager getInstance() {
        if (instance == null) {
            instance = new NotificationConsumerManager();
        }
        return instance;
    }

    /**
     * Notifications are delivered in-process: there is no listener to start
     */
    public void startListening() {
    }

    public synchronized EndpointReferenceType createNotificationConsumer(NotifyCallback callback) throws Exception {
        String id = String.valueOf(callbacks.size() + 1);
        callbacks.put(id, callback);
        return AddressingUtils.createEndpointReference(ServiceHost.getBaseURL() + "NotificationConsumerService",
                new SimpleResourceKey(CONSUMER_KEY, id));
    }

    /**
     * Send a notification to a consumer
     */
    public void deliver(EndpointReferenceType consumer, List topicPath, EndpointReferenceType producer, Object message) {
        MessageElement key = consumer.getProperties().get(CONSUMER_KEY);
        NotifyCallback callback = null;
        synchronized (this) {
            callback = callbacks.get(key.getValue());
        }
        if (callback != null) {
            callback.deliver(topicPath, producer, message);
        }
    }
}
