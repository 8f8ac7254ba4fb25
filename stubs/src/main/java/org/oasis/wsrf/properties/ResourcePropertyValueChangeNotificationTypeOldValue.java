/* Stand-in for the WS-Notification and WS-ResourceFramework types that GT4 generates from their schemas. */
package org.oasis.wsrf.properties;

import org.apache.axis.message.MessageElement;

/**
 * No no-arg constructor or setter, unlike Axis-generated beans.
 */
public class ResourcePropertyValueChangeNotificationTypeOldValue {
    private MessageElement[] _any;

    public ResourcePropertyValueChangeNotificationTypeOldValue(MessageElement[] _any) {
        this._any = _any;
    }

    public MessageElement[] get_any() {
        return _any;
    }
}
