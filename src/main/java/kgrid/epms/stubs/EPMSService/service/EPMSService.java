/*
 * Declares how callers obtain EPMSPortType stubs: at the service's default port address or at a
 * URL they choose.
 */
package kgrid.epms.stubs.EPMSService.service;

/**
 * EPMS Service
 */
public interface EPMSService extends javax.xml.rpc.Service {
    public java.lang.String getEPMSPortTypePortAddress();

    public kgrid.epms.stubs.EPMSService.EPMSPortType getEPMSPortTypePort() throws javax.xml.rpc.ServiceException;

    /**
     * Connects the stub to the given URL instead of the default address.
     */
    public kgrid.epms.stubs.EPMSService.EPMSPortType getEPMSPortTypePort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
