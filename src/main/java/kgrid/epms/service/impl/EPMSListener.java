package kgrid.epms.service.impl;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.xml.namespace.QName;

import kgrid.epms.service.impl.tag.DataMiningSoftware;
import kgrid.epms.service.impl.tag.Dataset;
import kgrid.epms.service.impl.tag.Edge;
import kgrid.raems.stubs.RAEMSService.RAEMSPortType;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.axis.util.Util;
import org.globus.wsrf.NotificationConsumerManager;
import org.globus.wsrf.NotifyCallback;
import org.globus.wsrf.core.notification.ResourcePropertyValueChangeNotificationElementType;
import org.oasis.wsn.Subscribe;
import org.oasis.wsn.TopicExpressionType;
import org.oasis.wsrf.properties.ResourcePropertyValueChangeNotificationType;

/**
 * Implements a callback which listens for notifications sent by a RAEMS instance
 */
public class EPMSListener implements NotifyCallback, Consts {

	private RAEMSPortType portType = null;
	private EPMSResource resource = null;
    private  HashMap<String, Vector>  taskNodeMap = null;
    private  HashMap<String, Edge>  infoEdgeMap = null;
    private HashMap<String, Object> elementMap  = null;
    /**
     * keySet() is a live view of the id-to-element map, so ids added to that map later are also
     * searched.
     */
    private Set<String> idSet = null;
    
    
    /**
     * These lists hold the ids already matched to a start or completion notification. Repeated
     * notifications for the same resource are therefore matched to different nodes. The lists only
     * grow while this listener exists.
     */
    private LinkedList<String> downloadStarted = new LinkedList<String>();
    private LinkedList<String> downloadStopped = new LinkedList<String>();

	static {
		// Registers the Globus transport once per class load, before any listener subscribes.
		Util.registerTransport();
	}

	/**
	 * All fields are set before subscribing, so a notification that arrives at once sees complete
	 * maps. The maps are kept by reference, not copied.
	 */
	public EPMSListener(RAEMSPortType rm, EPMSResource resource, HashMap<String, Vector> mapTaskNode,
			HashMap<String, Object> mapIdNode, HashMap<String, Edge> infoEdge) throws RemoteException {
		try {
			this.portType = rm;
			this.resource = resource;
			this.taskNodeMap = mapTaskNode;
			this.elementMap = mapIdNode;
			this.infoEdgeMap = infoEdge;
			idSet = mapIdNode.keySet();
			
			// subscribe to RAEMS model topic
			subscribeToRAEMSModelTopic(this, portType);

		} catch (Throwable e1) {
			e1.printStackTrace();
			throw new RemoteException("Cannot subscribe to the RAEMS model topic", e1);
		}

	}

	/**
	 * Handle a notification taking informations in a human-compreheding way
	 * @param topicPath
	 * @param producer
	 * @param message
	 */
	public synchronized void deliver(List topicPath, EndpointReferenceType producer, Object message) {

		// The message is cast to a property value change element, so any other message type fails
		// with ClassCastException.
		synchronized (this) {
			// read the changed value of the RAEMS model resource property
			ResourcePropertyValueChangeNotificationElementType notif_elem = (ResourcePropertyValueChangeNotificationElementType) message;
			ResourcePropertyValueChangeNotificationType notif = notif_elem.getResourcePropertyValueChangeNotification();

			// publish the resolved notifications as last operation
			if (notif != null) {

				// Each element of the new value is translated separately. One element may yield
				// several lastOp updates, and each update overwrites the previous one.
				for (MessageElement me : notif.getNewValue().get_any()) {
					Object temp = elaborate(me.getValue());
					
					if (temp != null) {
						
						if (temp instanceof String) {
							resource.setLastOp((String) temp);
						}
						else if (temp instanceof Vector) {
							Vector<String> notifys = (Vector) temp;
							
							for (int i = 0 ; i < notifys.size() ; i++) {
								resource.setLastOp(notifys.get(i));
							}
						}
					}
				}
			}
			// notify() needs this object's monitor, which the enclosing synchronized block holds.
			// It wakes one thread waiting on this listener.
			notify();
		}
	}
	
	/**
	 * Extract all information to send to user from the notification, checking the notification state.
	 * @param source the content of the receive notification
	 * @return the special string for send notification to user
	 */
	private Object elaborate(String source) {
		if (source.contains("#PREPROCESSING")) {
			int start = 0;
			// end is the first "$" at or after index 7. The subject starts two characters after
			// it, so one character following "$" is dropped.
			int end   = source.indexOf("$", 7); //skip the first 7 characters
			
			if (source.contains(":Download started$")) {
				String subject = source.substring(end + 2);
				String id = resolveDownload(subject, downloadStarted);
				return "#STATE:" + id + "$" +   subject + " download started";
			}
			else if (source.contains(":Download completed$")) {
				String subject = source.substring(end + 2);
				String id = resolveDownload(subject, downloadStopped);
				return "#STATE:" + id + "$" +   subject + " download completed";
			}
			else {
				// For a resource list, if no dataset or software matches the bracketed name, the
				// id falls back to an element whose name is empty.
				String id = resolveList(source);
			    // The reported text is everything after the first ":" that follows the "$".
			    start = source.indexOf(":", end);
			    if (id == null) 
			    	id = resolveList("");
			    return "#STATE:" + id + "$available resources=" + source.substring(start + 1);
			}
		}
		else if (source.contains("#STATE")) {
			// Edge notifications carry "Source" and "Destination" or "ACTIVE EDGE". All other
			// state messages are keyed by task name.
			if ( (source.contains("Source") && source.contains("Destination")) || 
					source.contains("ACTIVE EDGE")) {
				return resolveEdge(source);
			}
			else {
				// The task name lies between the first ":" and the first "$" from index 7. One
				// notification is built per node of that task, and each keeps the text from "$"
				// on. An unknown task returns null and nothing is published.
				int start = source.indexOf(":");
				int stop  = source.indexOf("$", 7); //skip the "#STATE:" prefix, 7 characters long
				String name = source.substring(start + 1, stop);
				Vector<String> nodes = taskNodeMap.get(name);
				Vector<String> notifys = new Vector<String>();
				if (nodes != null) {
					for (int i = 0 ; i < nodes.size() ; i++) {
						String id = nodes.get(i);
						String notify = "#STATE:" + id + source.substring(stop);
						notifys.add(notify);
					}
					return notifys;
				}
				else {
					return null;
				}
			}
		}	
		else if (source.contains("#ERROR")) {
			int end   = source.indexOf("$", 7); //skip the first 7 characters
			String cause = source.substring(end + 1);
			
			// The sub-job name runs from the first ":" to the first "$". The cause is the text
			// after the first "$" from index 7.
			int start = source.indexOf(":") + 1;
			int stop = source.indexOf("$");
			String subJobName = source.substring(start, stop);
			// resolve returns null for an unmapped sub-job, and string concatenation then writes
			// the id as "null".
			String id = resolve(subJobName);
			
			return "#STATE:" + id + "$ERROR " + cause;
		}
		else if (source.equals("Concrete Execution Plan successfully built") || 
				 source.equals("Concrete Execution Plan completed Successfully")) {
			// Only these two exact plan messages pass through unchanged. Any other text returns
			// null and is not published.
			return source;
		}
		else
			return null;
	}
	
	/**
	 * Resolve the Edge
	 * @param source the state notification
	 * @return a string which contains the state and the ID of edge
	 */
	private String resolveEdge(String source) {
		// The edge key lies between the first ":" and the first "$" from index 7. An unknown edge
		// returns null.
		int start = source.indexOf(":");
		int stop  = source.indexOf("$", 7); //skip the "#STATE:" prefix, 7 characters long
		
		String subject = source.substring(start + 1, stop);
		Edge edge = infoEdgeMap.get(subject);
		if (edge == null)
			return null;
		String result = source.substring(0, start + 1);
		// Example: "#STATE:e1$ACTIVATE EDGE" becomes "#STATE:" + id + "$ACTIVATE ", which drops
		// the text from the first "EDGE" on. Other messages keep everything from "$".
		if (source.contains("ACTIVATE EDGE")) {
			start = stop;
			stop = source.indexOf("EDGE");
			result += edge.getID() + source.substring(start, stop);
		}
		else
			result += edge.getID() + source.substring(stop);
		
		return result;
	}
	
	/**
	 * resolve a list of available resources or services
	 * @param source the notification, holding the resource name as "[...=name]"; empty to match an empty name
	 * @return the id of the dataset or data mining software with that name, null if none matches
	 */
	private String resolveList(String source) {
		String name;
		if (!source.equals("")) { 
			int start = source.indexOf(":");
			// The list must contain "[" at or after index 7, or no id is returned. Example:
			// "...[res=d1]" gives the name "d1".
			int stop  = source.indexOf("[", 7); //skip the first 7 characters
			if (stop < 0)
				return null;
			
			start = source.indexOf("=", stop + 1);
			stop  = source.indexOf("]", start);
			name = source.substring(start + 1, stop);
		}
		else 
			name = "";
		
		// HashMap iteration order is unspecified, so when two elements share a name, which id is
		// returned is not fixed. Datasets are checked before software.
		Iterator<String> it = idSet.iterator();
		while (it.hasNext()) {
			String id = it.next();
			Object o = elementMap.get(id);
			
			if (o instanceof Dataset) {
				Dataset dataset = (Dataset) o;
				if (dataset.getName().equals(name)) {
					return id;
				}
			}
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				if (dms.getName().equals(name)) {
					return id;
				}
			}
		}
		return null;
	}
	
	/**
	 * Resolve a abstract name of component with an id
	 * @param subJobName a name reletate a subJob which have some info about the resource involved
	 * @return the concrete name reletate at abstract name. return null if there isn't some node in executionPlan
	 * about the abstract name
	 */
	private String resolve(String subJobName) {

		// Returns the first node mapped to the sub-job, or null if the sub-job is unmapped or its
		// node list is empty.
		Vector<String> nodes = taskNodeMap.get(subJobName);
		
		if (nodes != null) {
			Iterator iterator = nodes.iterator();
			if (iterator.hasNext()) {
				return (String) iterator.next();
			}
		}
		return null;
	}
	
	private String resolveDownload(String source, LinkedList<String> downloadOperation) {
		KDSUrl kdsUrl;
		try {
			kdsUrl = new KDSUrl(source);
		} catch (IllegalArgumentException e) {
			return null;
		}
		
		// The first pass requires the element href to equal the whole address exactly.
		for (String id : idSet) {
			if (!downloadOperation.contains(id))  {
				if (id.startsWith("n")) {
					Object o = elementMap.get(id);
					if (o != null) {
						String href = null;
						if (o instanceof Dataset) {
							href = ((Dataset)o).getHref();
						}
							else if (o instanceof DataMiningSoftware) {
							href = ((DataMiningSoftware)o).getHref();
						}
						if (href != null && !href.isEmpty()) {
							if (href.equals(source)) {
								downloadOperation.add(id);
								return id;
							}
						}
					}
				}
			}
		}
		//The search of the correspondence with url not give a result, then search for a name
		for (String id: idSet) {
			// The second pass compares the element name with the KDSUrl name, which is the
			// metadata file name without its last extension.
			if (!downloadOperation.contains(id)) {
				if (id.startsWith("n")) {
					Object o = elementMap.get(id);
					if (o != null) {
						String name = null;
						if (o instanceof Dataset) {
							name = ((Dataset)o).getName();
						}
						else if (o instanceof DataMiningSoftware) {
							name = ((DataMiningSoftware)o).getName();
						}
						if (name != null && !name.isEmpty()) {
							if (name.equals(kdsUrl.getName())) {
								downloadOperation.add(id);
								return id;
							}
						}
					}
				}
			}
		}
		
		return null;
	}

	/**
	 * Subscribe the listener to the model topic of the RAEMS
	 * 
	 * @param listener
	 * @param raems
	 * @throws Exception
	 */
	public static void subscribeToRAEMSModelTopic(EPMSListener listener,
			RAEMSPortType raems) throws Exception {

		NotificationConsumerManager consumer = null;

		// Namespace-qualified name of the resource property that we want to
		// query
		QName RAEMS_RP_MODEL = new QName(
				RAEMS_NAMESPACE, "RAEMSModel");
		// Listening starts before the consumer reference is created and handed to the RAEMS.
		consumer = NotificationConsumerManager.getInstance();
		consumer.startListening();
		EndpointReferenceType consumerEPR = consumer.createNotificationConsumer(listener);
		Subscribe request = new Subscribe();
		// Asks for notifications wrapped in Notify messages. deliver receives their content.
		request.setUseNotify(Boolean.TRUE);
		request.setConsumerReference(consumerEPR);
		TopicExpressionType topicExpression = new TopicExpressionType();
		// With the simple dialect the topic is a single QName. Here it is the RAEMSModel property
		// in RAEMS_NAMESPACE.
		topicExpression.setDialect("http://docs.oasis-open.org/wsn/2004/06/TopicExpression/Simple");
		topicExpression.setValue(RAEMS_RP_MODEL);
		request.setTopicExpression(topicExpression);
		raems.subscribe(request);
	}
}
