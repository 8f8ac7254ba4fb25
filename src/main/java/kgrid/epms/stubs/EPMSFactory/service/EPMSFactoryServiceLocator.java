/*
 * Builds a factory port for a URL, by default a fixed localhost one; a malformed URL raises
 * ServiceException.
 */
package kgrid.epms.stubs.EPMSFactory.service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import kgrid.epms.stubs.EPMSFactory.EPMSFactoryPortType;

import org.apache.axis.client.Service;

public class EPMSFactoryServiceLocator extends Service implements EPMSFactoryService {

    private String EPMSFactoryPortTypePort_address = "http://localhost:8080/wsrf/services/EPMSFactoryService";

    public String getEPMSFactoryPortTypePortAddress() {
        return EPMSFactoryPortTypePort_address;
    }

    public EPMSFactoryPortType getEPMSFactoryPortTypePort() throws ServiceException {
        try {
            return getEPMSFactoryPortTypePort(new URL(EPMSFactoryPortTypePort_address));
        } catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
    }

    public EPMSFactoryPortType getEPMSFactoryPortTypePort(URL portAddress) throws ServiceException {
        return (EPMSFactoryPortType) getPort(portAddress.toString(), EPMSFactoryPortType.class);
    }
}
