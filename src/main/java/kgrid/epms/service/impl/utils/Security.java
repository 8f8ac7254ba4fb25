/*
 * Delegates a credential, taken from an existing delegation resource, to the delegation factory on
 * a given host and port. delegateCredential fetches the credential and builds the factory endpoint
 * reference. It then asks the factory for its certificate chain and delegates against the first
 * certificate, returning the endpoint reference that DelegationUtil.delegate gives back.
 * getClientSecDesc builds the security descriptor that both remote calls use.
 */
package kgrid.epms.service.impl.utils;

import java.security.cert.X509Certificate;

import kgrid.epms.service.impl.Consts;
import kgrid.epms.service.impl.Utils;
import kgrid.epms.service.impl.exception.CreateEndpointReferenceException;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.axis.util.Util;
import org.globus.delegation.DelegationException;
import org.globus.delegation.DelegationUtil;
import org.globus.delegation.service.DelegationResource;
import org.globus.gsi.GSIConstants;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.impl.security.authorization.Authorization;
import org.globus.wsrf.impl.security.authorization.HostAuthorization;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;
import org.globus.wsrf.utils.AddressingUtils;

public class Security implements Consts {

	private static int terminationTime = 60;
	/**
	 * This value is cast to Integer when it is passed to setGSITransport, so it must stay an
	 * Integer-valued constant.
	 */
	private static Object authVal = GSIConstants.SIGNATURE;

	private static ClientSecurityDescriptor getClientSecDesc() {
		ClientSecurityDescriptor desc = new ClientSecurityDescriptor();
		Authorization authzVal = HostAuthorization.getInstance();
		desc.setGSITransport((Integer) authVal);
		Util.registerTransport();
		desc.setAuthz(authzVal);
		return desc;
	}

	public static EndpointReferenceType delegateCredential(String host, int port,
			EndpointReferenceType eprDelegationResource) throws DelegationException, CreateEndpointReferenceException {

		ClientSecurityDescriptor desc = getClientSecDesc();

		DelegationResource dr;
		Utils.print("Getting delegation resource for epr " + eprDelegationResource);
		dr = DelegationUtil.getDelegationResource(eprDelegationResource);

		GlobusCredential credential;
		Utils.print("Getting globus credential from the delegation resource with epr " + eprDelegationResource);
		credential = dr.getCredential();

		String factoryUrl =  "https://" + host + ":" + port + "/" + DELEGATION_FACTORY;

		EndpointReferenceType delegEpr = null;

		try {
			delegEpr = AddressingUtils.createEndpointReference(factoryUrl, null);
		} catch (Exception e) {
			throw new CreateEndpointReferenceException(e.getMessage());
		}

		X509Certificate[] certsToDelegateOn = DelegationUtil
				.getCertificateChainRP(delegEpr, desc);

		X509Certificate certToSign = certsToDelegateOn[0];

		// With the default of 60, this passes 60 * 60 = 3600 as the lifetime.
		int lifeTime = terminationTime * 60;
		return DelegationUtil.delegate(factoryUrl, credential, certToSign,
				lifeTime, false, desc);
	}

}
