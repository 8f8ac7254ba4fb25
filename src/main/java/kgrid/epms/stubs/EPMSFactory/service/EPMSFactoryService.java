/*
 * JAX-RPC service interface for the factory, handing out EPMSFactoryPortType stubs either for its
 * default port address or for a URL the caller supplies.
 */
package kgrid.epms.stubs.EPMSFactory.service;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import kgrid.epms.stubs.EPMSFactory.EPMSFactoryPortType;

public interface EPMSFactoryService extends Service {
    public String getEPMSFactoryPortTypePortAddress();

    public EPMSFactoryPortType getEPMSFactoryPortTypePort() throws ServiceException;

    public EPMSFactoryPortType getEPMSFactoryPortTypePort(URL portAddress) throws ServiceException;
}
