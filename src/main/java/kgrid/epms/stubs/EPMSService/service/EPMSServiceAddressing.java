/*
 * Extends the EPMS service so that a stub can also be obtained from a WS-Addressing endpoint
 * reference.
 */
package kgrid.epms.stubs.EPMSService.service;

import javax.xml.rpc.ServiceException;

import kgrid.epms.stubs.EPMSService.EPMSPortType;

import org.apache.axis.message.addressing.EndpointReferenceType;

/**
 * EPMS Service
 */
public interface EPMSServiceAddressing extends EPMSService {
    public EPMSPortType getEPMSPortTypePort(EndpointReferenceType reference) throws ServiceException;
}
