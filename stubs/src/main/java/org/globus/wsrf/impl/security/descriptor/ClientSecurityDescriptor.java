/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl.security.descriptor;

import org.globus.wsrf.impl.security.authorization.Authorization;

/**
 * The security settings of a client call
 */
public class ClientSecurityDescriptor {
    private Integer gsiTransport;
    private Authorization authz;

    public void setGSITransport(Integer gsiTransport) {
        this.gsiTransport = gsiTransport;
    }

    public void setAuthz(Authorization authz) {
        this.authz = authz;
    }
}
