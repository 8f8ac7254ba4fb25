package kgrid.epms.service.impl;

import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceIdentifier;
import org.globus.wsrf.ResourceProperties;
import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.ResourcePropertySet;
import org.globus.wsrf.Topic;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;
import org.globus.wsrf.impl.ResourcePropertyTopic;
import org.globus.wsrf.impl.SimpleResourceProperty;
import org.globus.wsrf.impl.SimpleResourcePropertySet;
import org.globus.wsrf.impl.SimpleTopicList;
import org.w3c.dom.Document;

/**
 * This class implements a WSRF Resource for managing EPMS informations
 */
public class EPMSResource implements Resource, ResourceIdentifier, ResourceProperties, TopicListAccessor, Consts {

	private ResourcePropertySet propSet;
	private Object key;

	private ResourceProperty modelRP, planRP, lastOpRP;

	private TopicList topicList;

	/**
	 * The returned key is the one EPMSResourceHome binds this resource under.
	 */
	public Object initialize() throws Exception {
		// set this resource's unique ID
		key = new Integer(this.hashCode());

		// initialize the resource properties set
		propSet = new SimpleResourcePropertySet(RES_PROPERTIES);
		try {
			// conceptual model
			modelRP = new SimpleResourceProperty(RP_MODEL);
			// Each property holds exactly one value slot, because the accessors below always use
			// index 0. Model and plan start as null.
			modelRP.add(null);

			// execution plan
			planRP = new SimpleResourceProperty(RP_PLAN);
			planRP.add(null);

			// last operation
			lastOpRP = new SimpleResourceProperty(RP_LASTOP);
			// lastOp starts as "NONE" until the first operation is published.
			lastOpRP.add("NONE");

		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}

		topicList = new SimpleTopicList(this);

		// The topic wrappers replace the plain properties before they are added to the topic list
		// and the property set. All three then hold the same objects, so every set() through these
		// fields sends a value-change notification that includes the old value.
		modelRP = new ResourcePropertyTopic(modelRP);
		planRP = new ResourcePropertyTopic(planRP);
		lastOpRP = new ResourcePropertyTopic(lastOpRP);

		((ResourcePropertyTopic) modelRP).setSendOldValue(true);
		((ResourcePropertyTopic) planRP).setSendOldValue(true);
		((ResourcePropertyTopic) lastOpRP).setSendOldValue(true);

		topicList.addTopic((Topic) modelRP);
		topicList.addTopic((Topic) planRP);
		topicList.addTopic((Topic) lastOpRP);
		
		propSet.add(modelRP);
		propSet.add(planRP);
		propSet.add(lastOpRP);

		return key;
	}

	// model resource property accessor (get/set)
	public Document getModel() {
		return (Document) modelRP.get(0);
	}

	public void setModel(Document x) {
		modelRP.set(0, x);
	}

	// plan resource property accessor (get/set)
	public Document getPlan() {
		return (Document) planRP.get(0);
	}

	public void setPlan(Document x) {
		planRP.set(0, x);
	}

	// lastOp resource property accessor (get/set)
	public String getLastOp() {
		return (String) lastOpRP.get(0);
	}

	public void setLastOp(String x) {
		lastOpRP.set(0, x);
	}

	// implementation of the interface ResourceProperties
	public ResourcePropertySet getResourcePropertySet() {
		return propSet;
	}

	// implementation of the interface ResourceIdentifier
	public Object getID() {
		return key;
	}

	// implementation of the interface TopicListAccessor
	public TopicList getTopicList() {
		return topicList;
	}
}
