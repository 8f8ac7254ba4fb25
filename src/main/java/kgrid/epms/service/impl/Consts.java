package kgrid.epms.service.impl;

import javax.xml.namespace.QName;

import org.globus.wsrf.container.ServiceHost;

/**
 * Provides constants valid at the whole service level
 */
public interface Consts {
    
    /**
     * Service specific global variables
     */
    String SERVICE_ACRONYM = "EPMS";
    /**
     * EPMS_NAMESPACE and every resource property QName below are built from this name, so changing
     * SERVICE_ACRONYM changes the qualified names clients must use.
     */
    String SERVICE_NAME = SERVICE_ACRONYM + "Service";
    String NAMESPACE_ROOT = "http://grid.deis.unical.it/kgrid/";
    String SERVICES_ROOT = "wsrf/services/";
    /**
     * The port is read once, when the interface is first initialized, and is not read again
     * afterwards.
     */
    int CONTAINER_PORT = ServiceHost.getPort();
    /**
     * Namespace for EPMS resources
     */
    String EPMS_NAMESPACE = NAMESPACE_ROOT + SERVICE_NAME;
    /**
     * Namespace for RAEMS resources
     */
    String RAEMS_NAMESPACE = NAMESPACE_ROOT + "RAEMSService";
    /**
     * Relative URI inside a Globus container for retrieving the EPMS instance reference
     */
    String EPMS_FACTORY = SERVICES_ROOT + SERVICE_ACRONYM + "FactoryService";
    /**
     * Relative URI inside a Globus container for retrieving the RAEMS instance reference
     */
    String RAEMS_FACTORY = SERVICES_ROOT + "RAEMSFactoryService";
    /**
     * Relative URI inside a Globus container for retrieving the delegation instance reference
     */
    String DELEGATION_FACTORY = SERVICES_ROOT + "DelegationFactoryService";
    /**
     * URI Protocol schema of a KDS path
     */
    String KDS_PROTOCOL = "kds://";
    
    /**
     * Namespace-qualified name of an EPMS resource property
     */
    QName RP_LASTOP = new QName(EPMS_NAMESPACE, "LastOp");
    
    /**
     * Namespace-qualified name of an EPMS resource property
     */
    QName RP_MODEL = new QName(EPMS_NAMESPACE, "model");
    
    /**
     * Namespace-qualified name of an EPMS resource property
     */
    QName RP_PLAN = new QName(EPMS_NAMESPACE, "EPMSPlan");
    
    /**
     * Namespace-qualified name of the collection of EPMS resource properties
     */
    QName RES_PROPERTIES = new QName(EPMS_NAMESPACE, "EPMSResourceProperties");
    
    /**
     * Local (inside the Globus container) path for the knowledge grid files
     */
    String KNOWLEDGEGRID_PATH = "/home/globus/kgrid";
    
    /**
     * Local (inside the Globus container) path for session files
     */
    String SESSION_PATH = KNOWLEDGEGRID_PATH + "/kepr/session/epms/";
}
