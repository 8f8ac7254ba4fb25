/*
 * Ties a session ID and a client credentials endpoint reference to one EPMSResource, and reads and
 * writes that resource's model and plan documents. The model and plan accessors are synchronized
 * on the session, so callers that share a Session do not interleave those calls; the ID and
 * credentials accessors are not synchronized.
 */
package kgrid.epms.service.impl.utils;

import java.io.Serializable;

import kgrid.epms.service.impl.EPMSResource;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.w3c.dom.Document;

public class Session implements Serializable {

	private static final long serialVersionUID = -3032736067408130595L;

	private String sessionID;
	private EPMSResource resource;
	private EndpointReferenceType clientCredentials;

	public Session(EPMSResource resource) {
		this.resource = resource;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public EndpointReferenceType getClientCredentials() {
		return clientCredentials;
	}

	public void setClientCredentials(EndpointReferenceType clientCredentials) {
		this.clientCredentials = clientCredentials;
	}

	public synchronized void setResourceModel(Document model) {
		resource.setModel(model);
	}

	public synchronized Document getResourceModel() {
		return resource.getModel();
	}

	public synchronized void setResourcePlan(Document plan) {
		resource.setPlan(plan);
	}

	public synchronized Document getResourcePlan() {
		return resource.getPlan();
	}
}
