/*
 * Turns a WS-Addressing endpoint reference into a factory stub: the reference's address becomes
 * the URL passed to the inherited URL-based getter, and that address plus the reference properties
 * are then attached to the stub as addressing headers.
 */
package kgrid.epms.stubs.EPMSFactory.service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import kgrid.epms.stubs.EPMSFactory.EPMSFactoryPortType;

import org.apache.axis.message.addressing.AddressingHeaders;
import org.apache.axis.message.addressing.AttributedURI;
import org.apache.axis.message.addressing.EndpointReferenceType;

public class EPMSFactoryServiceAddressingLocator extends EPMSFactoryServiceLocator implements EPMSFactoryServiceAddressing {

    @Override
    public EPMSFactoryPortType getEPMSFactoryPortTypePort(EndpointReferenceType epr) throws ServiceException {
        AttributedURI address = epr.getAddress();
        // A reference with no address cannot be resolved to an endpoint, so it is rejected here
        // rather than passed on.
        if (address == null) {
            throw new ServiceException("No address in EndpointReference");
        }
        URL endpoint;
        try {
            // A malformed address is wrapped in ServiceException, the only checked exception this
            // method declares.
            endpoint = new URL(address.toString());
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        EPMSFactoryPortType _stub = getEPMSFactoryPortTypePort(endpoint);
        if (_stub != null) {
            AddressingHeaders headers = new AddressingHeaders();
            headers.setTo(address);
            headers.setReferenceProperties(epr.getProperties());
            ((Stub) _stub)._setProperty("org.apache.axis.message.addressing.SHARED_HEADERS", headers);
        }
        return _stub;
    }
}
