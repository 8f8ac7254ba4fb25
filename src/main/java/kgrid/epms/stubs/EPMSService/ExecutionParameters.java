/*
 * Axis bean returned by submitKApplication, pairing an execution-plan DOM document with an
 * endpoint reference named eprCredential. Getters and setters hold the two fields, equals and
 * hashCode compare and combine both of them, and a static TypeDesc maps each field to its XML
 * element so that the BeanSerializer and BeanDeserializer from the static factories can write and
 * read the bean.
 */
package kgrid.epms.stubs.EPMSService;

import java.io.Serializable;

import javax.xml.namespace.QName;

import org.apache.axis.description.ElementDesc;
import org.apache.axis.description.TypeDesc;
import org.apache.axis.encoding.Deserializer;
import org.apache.axis.encoding.Serializer;
import org.apache.axis.encoding.ser.BeanDeserializer;
import org.apache.axis.encoding.ser.BeanSerializer;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.w3c.dom.Document;

public class ExecutionParameters implements Serializable {
    private Document executionPlanDoc;
    private EndpointReferenceType eprCredential;

    public ExecutionParameters() {
    }

    /**
     * Arguments come credential first, then plan, whereas the Parameters constructor takes its
     * document first.
     */
    public ExecutionParameters(EndpointReferenceType eprCredential, Document executionPlanDoc) {
        this.executionPlanDoc = executionPlanDoc;
        this.eprCredential = eprCredential;
    }

    /**
     * Gets the executionPlanDoc value for this ExecutionParameters.
     *
     * @return executionPlanDoc
     */
    public Document getExecutionPlanDoc() {
        return executionPlanDoc;
    }

    /**
     * Sets the executionPlanDoc value for this ExecutionParameters.
     *
     * @param executionPlanDoc
     */
    public void setExecutionPlanDoc(Document executionPlanDoc) {
        this.executionPlanDoc = executionPlanDoc;
    }

    /**
     * Gets the eprCredential value for this ExecutionParameters.
     *
     * @return eprCredential
     */
    public EndpointReferenceType getEprCredential() {
        return eprCredential;
    }

    /**
     * Sets the eprCredential value for this ExecutionParameters.
     *
     * @param eprCredential
     */
    public void setEprCredential(EndpointReferenceType eprCredential) {
        this.eprCredential = eprCredential;
    }

    /**
     * Holds the object under comparison while equals runs, so a re-entrant call, as when two
     * objects reference each other, ends the recursion instead of looping.
     */
    private Object __equalsCalc = null;

    @Override
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ExecutionParameters)) return false;
        ExecutionParameters other = (ExecutionParameters) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Inside a re-entrant call the answer is identity with the object already being compared,
        // not a field comparison.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null or when this side's equals accepts the other's;
        // what counts as equal for the DOM Document and the endpoint reference is left to those
        // classes.
        _equals = true &&
                ((this.executionPlanDoc == null && other.getExecutionPlanDoc() == null) ||
                        (this.executionPlanDoc != null &&
                                this.executionPlanDoc.equals(other.getExecutionPlanDoc()))) &&
                ((this.eprCredential == null && other.getEprCredential() == null) ||
                        (this.eprCredential != null &&
                                this.eprCredential.equals(other.getEprCredential())));
        // Cleared before returning so the next top-level call compares the fields again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs so that a re-entrant call returns 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;

    @Override
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, so with both fields null the
        // result is 1; int overflow simply wraps around.
        int _hashCode = 1;
        if (getExecutionPlanDoc() != null) {
            _hashCode += getExecutionPlanDoc().hashCode();
        }
        if (getEprCredential() != null) {
            _hashCode += getEprCredential().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static TypeDesc typeDesc =
            new TypeDesc(ExecutionParameters.class, true);

    static {
        // The leading '>' is the Axis name for the anonymous type of the executionParameters
        // element in the service namespace.
        typeDesc.setXmlType(new QName("http://grid.deis.unical.it/kgrid/EPMSService", ">executionParameters"));
        ElementDesc elemField = new ElementDesc();
        elemField.setFieldName("executionPlanDoc");
        // The plan element is unqualified and typed as an Axis DOM Document, while the credential
        // element below is qualified by the service namespace and typed as a WS-Addressing
        // endpoint reference.
        elemField.setXmlName(new QName("", "executionPlanDoc"));
        elemField.setXmlType(new QName("http://xml.apache.org/xml-soap", "Document"));
        typeDesc.addFieldDesc(elemField);
        elemField = new ElementDesc();
        elemField.setFieldName("eprCredential");
        elemField.setXmlName(new QName("http://grid.deis.unical.it/kgrid/EPMSService", "eprCredential"));
        elemField.setXmlType(new QName("http://schemas.xmlsoap.org/ws/2004/03/addressing", "EndpointReferenceType"));
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static Serializer getSerializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        // mechType is ignored; the serializer is driven by typeDesc, so editing the static block
        // changes the wire format.
        return
                new BeanSerializer(
                        _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static Deserializer getDeserializer(
            String mechType,
            Class _javaType,
            QName _xmlType) {
        return
                new BeanDeserializer(
                        _javaType, _xmlType, typeDesc);
    }

}
