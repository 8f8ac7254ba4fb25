/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.NotificationConsumerManager;
import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.Topic;
import org.globus.wsrf.core.notification.ResourcePropertyValueChangeNotificationElementType;
import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationType;
import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationTypeNewValue;
import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationTypeOldValue;
import org.w3c.dom.Document;

/**
 * A resource property as a topic: each change of its value is notified to the
 * consumers subscribed to it
 */
public class ResourcePropertyTopic implements ResourceProperty, Topic {
    private ResourceProperty property;
    private boolean sendOldValue = false;
    private Vector<EndpointReferenceType> consumers = new Vector<EndpointReferenceType>();

    public ResourcePropertyTopic(ResourceProperty property) {
        this.property = property;
    }

    public void setSendOldValue(boolean sendOldValue) {
        this.sendOldValue = sendOldValue;
    }

    public QName getName() {
        return property.getName();
    }

    public void subscribe(EndpointReferenceType consumer) {
        consumers.add(consumer);
    }

    public void add(Object value) {
        property.add(value);
        publish(null, value);
    }

    public Object get(int index) {
        return property.get(index);
    }

    public void set(int index, Object value) {
        Object oldValue = property.get(index);
        property.set(index, value);
        publish(oldValue, value);
    }

    private void publish(Object oldValue, Object newValue) {
        ResourcePropertyValueChangeNotificationType notif = new ResourcePropertyValueChangeNotificationType();
        notif.setNewValue(new ResourcePropertyValueChangeNotificationTypeNewValue(toElement(newValue)));
        if (sendOldValue) {
            notif.setOldValue(new ResourcePropertyValueChangeNotificationTypeOldValue(toElement(oldValue)));
        }
        Object message = new ResourcePropertyValueChangeNotificationElementType(notif);
        List topicPath = Collections.singletonList(getName());
        for (EndpointReferenceType consumer : consumers) {
            // Each value change is handed to every subscribed consumer's callback synchronously,
            // on the thread that made the change, with null as the producer. GT4 instead sends a
            // Notify message that carries the producer's reference.
            NotificationConsumerManager.getInstance().deliver(consumer, topicPath, null, message);
        }
    }

    /**
     * The value as an element named after the property, a document as its root element
     */
    private MessageElement[] toElement(Object value) {
        MessageElement element;
        if (value instanceof Document) {
            element = new MessageElement(((Document) value).getDocumentElement());
        } else {
            element = new MessageElement(getName());
            try {
                if (value != null) {
                    element.addTextNode(value.toString());
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return new MessageElement[] { element };
    }
}
