/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSService;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.w3c.dom.Document;

public class ExecutionParameters {
    private Document executionPlanDoc;
    private EndpointReferenceType eprCredential;

    public Document getExecutionPlanDoc() {
        return executionPlanDoc;
    }

    public void setExecutionPlanDoc(Document executionPlanDoc) {
        this.executionPlanDoc = executionPlanDoc;
    }

    public EndpointReferenceType getEprCredential() {
        return eprCredential;
    }

    public void setEprCredential(EndpointReferenceType eprCredential) {
        this.eprCredential = eprCredential;
    }
}
