/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

public interface ResourceIdentifier {
    public Object getID();
}
