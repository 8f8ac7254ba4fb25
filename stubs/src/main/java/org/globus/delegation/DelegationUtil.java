/* Stand-in for GT4's delegation service: keeps delegated credentials in memory; no certificate is made or checked. */
package org.globus.delegation;

import java.security.cert.X509Certificate;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.apache.axis.message.MessageElement;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.delegation.service.DelegationResource;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.impl.SimpleResourceKey;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;
import org.globus.wsrf.utils.AddressingUtils;

public class DelegationUtil {
    private static final QName DELEGATION_KEY = new QName("DelegationKey");
    private static HashMap<String, DelegationResource> resources = new HashMap<String, DelegationResource>();

    /**
     * Delegate a credential to the delegation factory service
     *
     * @return the EPR of the delegated credential resource
     */
    public static synchronized EndpointReferenceType delegate(String factoryUrl, GlobusCredential credential,
            X509Certificate certificate, int lifetime, boolean fullDelegation, ClientSecurityDescriptor desc)
            throws DelegationException {
        String id = String.valueOf(resources.size() + 1);
        resources.put(id, new DelegationResource(credential));
        try {
            return AddressingUtils.createEndpointReference(factoryUrl, new SimpleResourceKey(DELEGATION_KEY, id));
        } catch (Exception e) {
            throw new DelegationException(e.getMessage());
        }
    }

    /**
     * The delegated credential resource that an EPR names
     */
    public static synchronized DelegationResource getDelegationResource(EndpointReferenceType epr)
            throws DelegationException {
        MessageElement key = null;
        if (epr.getProperties() != null) {
            key = epr.getProperties().get(DELEGATION_KEY);
        }
        DelegationResource resource = null;
        if (key != null) {
            resource = resources.get(key.getValue());
        }
        if (resource == null) {
            throw new DelegationException("No delegated credential at " + epr.getAddress());
        }
        return resource;
    }

    /**
     * The certificate chain of the delegation factory: one entry, no certificate is made here
     */
    public static X509Certificate[] getCertificateChainRP(EndpointReferenceType epr, ClientSecurityDescriptor desc) {
        return new X509Certificate[1];
    }
}
