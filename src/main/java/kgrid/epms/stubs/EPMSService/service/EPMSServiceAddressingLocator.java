/*
 * Turns a WS-Addressing endpoint reference into an EPMSPortType stub: the reference's address
 * becomes the stub's URL, and that address and the reference properties ride along as shared
 * addressing headers.
 */
package kgrid.epms.stubs.EPMSService.service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import kgrid.epms.stubs.EPMSService.EPMSPortType;

import org.apache.axis.message.addressing.AddressingHeaders;
import org.apache.axis.message.addressing.AttributedURI;
import org.apache.axis.message.addressing.EndpointReferenceType;

public class EPMSServiceAddressingLocator extends EPMSServiceLocator implements EPMSServiceAddressing {

    @Override
    public EPMSPortType getEPMSPortTypePort(EndpointReferenceType reference) throws ServiceException {
        AttributedURI addr = reference.getAddress();
        // A reference without an address cannot name an endpoint, so it fails here as a
        // ServiceException.
        if (addr == null) {
            throw new ServiceException("No address in EndpointReference");
        }
        URL endpoint;
        try {
            endpoint = new URL(addr.toString());
        }
        catch (MalformedURLException e) {
            // Wraps the parse error so that callers handle only ServiceException.
            throw new ServiceException(e);
        }
        EPMSPortType _stub = getEPMSPortTypePort(endpoint);
        // Headers are attached only when a stub came back, and a null stub is returned as is.
        if (_stub != null) {
            AddressingHeaders headers = new AddressingHeaders();
            headers.setTo(addr);
            headers.setReferenceProperties(reference.getProperties());
            ((Stub)_stub)._setProperty("org.apache.axis.message.addressing.SHARED_HEADERS", headers);
        }
        return _stub;
    }

}
