/*
 * Collects the new value text of each notification in arrival order, so tests can compare it with
 * the LastOp strings they expect.
 */
package kgrid.epms.service.impl;

import java.util.List;
import java.util.Vector;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.NotifyCallback;
import org.globus.wsrf.core.notification.ResourcePropertyValueChangeNotificationElementType;

/**
 * Records the LastOp values notified to it
 */
public class LastOpRecorder implements NotifyCallback {
	Vector<String> values = new Vector<String>();

	public void deliver(List topicPath, EndpointReferenceType producer, Object message) {
		// Only the first element of the new value is kept.
		values.add(((ResourcePropertyValueChangeNotificationElementType) message)
				.getResourcePropertyValueChangeNotification().getNewValue().get_any()[0].getValue());
	}
}
