/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl.security.authorization;

/**
 * Authorization of the peer by its host name
 */
public class HostAuthorization implements Authorization {
    private static HostAuthorization instance = new HostAuthorization();

    public static HostAuthorization getInstance() {
        return instance;
    }
}
