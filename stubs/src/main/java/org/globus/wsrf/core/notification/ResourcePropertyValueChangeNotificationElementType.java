/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.core.notification;

import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationType;

/**
 * The message of a resource property value change notification
 */
public class ResourcePropertyValueChangeNotificationElementType {
    private ResourcePropertyValueChangeNotificationType notification;

    public ResourcePropertyValueChangeNotificationElementType(ResourcePropertyValueChangeNotificationType notification) {
        this.notification = notification;
    }

    public ResourcePropertyValueChangeNotificationType getResourcePropertyValueChangeNotification() {
        return notification;
    }
}
