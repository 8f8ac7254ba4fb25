/*
 * Adds to the factory service a stub getter that takes a WS-Addressing endpoint reference instead
 * of a plain URL.
 */
package kgrid.epms.stubs.EPMSFactory.service;

import javax.xml.rpc.ServiceException;

import kgrid.epms.stubs.EPMSFactory.EPMSFactoryPortType;

import org.apache.axis.message.addressing.EndpointReferenceType;

public interface EPMSFactoryServiceAddressing extends EPMSFactoryService {
    public EPMSFactoryPortType getEPMSFactoryPortTypePort(EndpointReferenceType epr) throws ServiceException;
}
