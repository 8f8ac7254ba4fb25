/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

import org.apache.axis.message.addressing.EndpointReferenceType;

/**
 * A notification topic; each message published on it goes to its subscribed consumers
 */
public interface Topic {
    public QName getName();

    /**
     * Subscribe a notification consumer, as created by NotificationConsumerManager
     */
    public void subscribe(EndpointReferenceType consumer);
}
