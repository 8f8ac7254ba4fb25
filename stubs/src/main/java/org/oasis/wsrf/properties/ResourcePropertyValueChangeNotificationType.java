/* Stand-in for the WS-Notification and WS-ResourceFramework types that GT4 generates from their schemas. */
package org.oasis.wsrf.properties;

public class ResourcePropertyValueChangeNotificationType {
    private ResourcePropertyValueChangeNotificationTypeOldValue oldValue;
    private ResourcePropertyValueChangeNotificationTypeNewValue newValue;

    /**
     * oldValue is write-only in this stub, while the generated bean also has getOldValue.
     */
    public void setOldValue(ResourcePropertyValueChangeNotificationTypeOldValue oldValue) {
        this.oldValue = oldValue;
    }

    public ResourcePropertyValueChangeNotificationTypeNewValue getNewValue() {
        return newValue;
    }

    public void setNewValue(ResourcePropertyValueChangeNotificationTypeNewValue newValue) {
        this.newValue = newValue;
    }
}
