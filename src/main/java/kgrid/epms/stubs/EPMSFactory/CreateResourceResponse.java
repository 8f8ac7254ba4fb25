package kgrid.epms.stubs.EPMSFactory;

import java.io.Serializable;

import org.apache.axis.message.addressing.EndpointReferenceType;

public class CreateResourceResponse implements Serializable {
    private EndpointReferenceType endpointReference;

    public CreateResourceResponse() {
    }

    /**
     * Gets the endpointReference value for this CreateResourceResponse.
     *
     * @return endpointReference
     */
    public EndpointReferenceType getEndpointReference() {
        return endpointReference;
    }

    /**
     * Sets the endpointReference value for this CreateResourceResponse.
     *
     * @param endpointReference
     */
    public void setEndpointReference(EndpointReferenceType endpointReference) {
        this.endpointReference = endpointReference;
    }
}
