/* Stand-in for GT4's delegation service: keeps delegated credentials in memory; no certificate is made or checked. */
package org.globus.delegation.service;

import org.globus.gsi.GlobusCredential;
import org.globus.wsrf.Resource;

/**
 * A delegated credential
 */
public class DelegationResource implements Resource {
    private GlobusCredential credential;

    public DelegationResource(GlobusCredential credential) {
        this.credential = credential;
    }

    public GlobusCredential getCredential() {
        return credential;
    }
}
