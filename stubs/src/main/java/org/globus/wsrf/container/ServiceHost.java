/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.container;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;

/**
 * Where the container listens: this host, on the port of the system property
 * org.globus.wsrf.container.port (8443 by default)
 */
public class ServiceHost {

    public static int getPort() {
        return Integer.getInteger("org.globus.wsrf.container.port", 8443).intValue();
    }

    public static URL getBaseURL() throws IOException {
        return new URL("https", InetAddress.getLocalHost().getHostName(), getPort(), "/wsrf/services/");
    }
}
