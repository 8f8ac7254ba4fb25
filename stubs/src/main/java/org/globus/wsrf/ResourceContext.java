/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import org.apache.axis.MessageContext;
import org.apache.axis.message.addressing.AddressingHeaders;
import org.apache.axis.message.addressing.Constants;
import org.globus.wsrf.impl.ResourceHomeImpl;

/**
 * The resource home and resource that the current request addresses
 */
public class ResourceContext {
    private MessageContext msgContext;

    private ResourceContext(MessageContext msgContext) {
        this.msgContext = msgContext;
    }

    public static ResourceContext getResourceContext() {
        return new ResourceContext(MessageContext.getCurrentContext());
    }

    /**
     * The home that the current service carries under its option "home"
     */
    public ResourceHomeImpl getResourceHome() {
        return (ResourceHomeImpl) msgContext.getService().getOption("home");
    }

    /**
     * The resource whose key stands in the reference properties of the request
     */
    public Resource getResource() throws NoSuchResourceException {
        AddressingHeaders headers = (AddressingHeaders) msgContext.getProperty(Constants.ENV_ADDRESSING_REQUEST_HEADERS);
        return getResourceHome().find(headers == null ? null : headers.getReferenceProperties());
    }
}
