/*
 * Builds an EPMS port for a URL, by default a fixed localhost one; a bad URL raises
 * ServiceException.
 */
package kgrid.epms.stubs.EPMSService.service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import kgrid.epms.stubs.EPMSService.EPMSPortType;

import org.apache.axis.client.Service;

public class EPMSServiceLocator extends Service implements EPMSService {

    private String EPMSPortTypePort_address = "http://localhost:8080/wsrf/services/EPMSService";

    public String getEPMSPortTypePortAddress() {
        return EPMSPortTypePort_address;
    }

    public EPMSPortType getEPMSPortTypePort() throws ServiceException {
        try {
            return getEPMSPortTypePort(new URL(EPMSPortTypePort_address));
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
    }

    public EPMSPortType getEPMSPortTypePort(URL portAddress) throws ServiceException {
        return (EPMSPortType) getPort(portAddress.toString(), EPMSPortType.class);
    }
}
