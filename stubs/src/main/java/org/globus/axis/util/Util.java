/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.axis.util;

import org.apache.axis.client.Call;
import org.apache.axis.transport.http.HTTPTransport;

public class Util {

    /**
     * Plug the https transport into Axis: here Axis' own HTTP transport
     */
    public static void registerTransport() {
        // Unlike this stub, GT4 registers its own https transport class for the "https" protocol
        // here.
        Call.setTransportForProtocol("https", HTTPTransport.class);
    }
}
