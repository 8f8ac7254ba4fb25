/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import java.rmi.RemoteException;

public class NoSuchResourceException extends RemoteException {
    public NoSuchResourceException(String message) {
        super(message);
    }
}
