/* Stand-in for GT4's delegation service: keeps delegated credentials in memory; no certificate is made or checked. */
package org.globus.delegation;

import java.security.cert.X509Certificate;

import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.delegation.service.DelegationResource;
import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.NoSuchResourceException;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;

public class DelegationUtil {
    private static ResourceHomeImpl resources = new ResourceHomeImpl();

    static {
        resources.setResourceKeyName("DelegationKey");
    }

    /**
     * Delegate a credential to the delegation factory service
     *
     * @return the EPR of the delegated credential resource
     */
    public static EndpointReferenceType delegate(String factoryUrl, GlobusCredential credential,
            X509Certificate certificate, int lifetime, boolean fullDelegation, ClientSecurityDescriptor desc)
            throws DelegationException {
        try {
            return resources.add(factoryUrl, new DelegationResource(credential));
        } catch (Exception e) {
            throw new DelegationException(e.getMessage());
        }
    }

    /**
     * The delegated credential resource that an EPR names
     */
    public static DelegationResource getDelegationResource(EndpointReferenceType epr) throws DelegationException {
        try {
            return (DelegationResource) resources.find(epr.getProperties());
        } catch (NoSuchResourceException e) {
            throw new DelegationException("No delegated credential at " + epr.getAddress());
        }
    }

    /**
     * The certificate chain of the delegation factory: one entry, no certificate is made here
     */
    public static X509Certificate[] getCertificateChainRP(EndpointReferenceType epr, ClientSecurityDescriptor desc) {
        return new X509Certificate[1];
    }
}
