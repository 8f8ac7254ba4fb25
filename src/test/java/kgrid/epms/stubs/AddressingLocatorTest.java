/*
 * Checks that both addressing locators bind their port to an EPR's address and carry that EPR in
 * the port's shared addressing headers, and that an EPR without an address raises
 * ServiceException.
 */
package kgrid.epms.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

import kgrid.epms.container.EPMSContainer;
import kgrid.epms.stubs.EPMSFactory.service.EPMSFactoryServiceAddressingLocator;
import kgrid.epms.stubs.EPMSService.service.EPMSServiceAddressingLocator;

import org.apache.axis.client.Service;
import org.apache.axis.message.addressing.AddressingHeaders;
import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.Constants;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.junit.Test;

public class AddressingLocatorTest {

	/**
	 * The port is bound to the address of the EPR and its headers carry the EPR
	 */
	static void assertBound(EndpointReferenceType epr, Service locator, Object port) throws Exception {
		Stub stub = (Stub) port;
		assertEquals(epr.getAddress().toString(), locator.getCall().getTargetEndpointAddress());
		AddressingHeaders headers = (AddressingHeaders) stub._getProperty(Constants.ENV_ADDRESSING_SHARED_HEADERS);
		assertEquals(epr.getAddress().toString(), headers.getTo().toString());
		assertSame(epr.getProperties(), headers.getReferenceProperties());
	}

	@Test
	public void testPorts() throws Exception {
		EndpointReferenceType instance = new EPMSContainer().createResource();
		EPMSServiceAddressingLocator locator = new EPMSServiceAddressingLocator();
		assertBound(instance, locator, locator.getEPMSPortTypePort(instance));
		EndpointReferenceType factory = new EndpointReferenceType(new Address(
				instance.getAddress().toString().replace("EPMSService", "EPMSFactoryService")));
		EPMSFactoryServiceAddressingLocator factoryLocator = new EPMSFactoryServiceAddressingLocator();
		assertBound(factory, factoryLocator, factoryLocator.getEPMSFactoryPortTypePort(factory));
	}

	@Test
	public void testNoAddress() {
		try {
			new EPMSServiceAddressingLocator().getEPMSPortTypePort(new EndpointReferenceType());
			fail();
		} catch (ServiceException e) {
		}
		try {
			new EPMSFactoryServiceAddressingLocator().getEPMSFactoryPortTypePort(new EndpointReferenceType());
			fail();
		} catch (ServiceException e) {
		}
	}
}
