/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSFactory;

import org.apache.axis.message.addressing.EndpointReferenceType;

public class CreateResourceResponse {
    private EndpointReferenceType endpointReference;

    public EndpointReferenceType getEndpointReference() {
        return endpointReference;
    }

    public void setEndpointReference(EndpointReferenceType endpointReference) {
        this.endpointReference = endpointReference;
    }
}
