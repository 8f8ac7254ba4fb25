/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import java.util.List;

import org.apache.axis.message.addressing.EndpointReferenceType;

/**
 * Receives the notifications sent to a notification consumer
 */
public interface NotifyCallback {
    public void deliver(List topicPath, EndpointReferenceType producer, Object message);
}
