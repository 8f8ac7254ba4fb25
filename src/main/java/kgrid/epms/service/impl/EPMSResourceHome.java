package kgrid.epms.service.impl;

import org.globus.wsrf.ResourceKey;
import org.globus.wsrf.impl.ResourceHomeImpl;
import org.globus.wsrf.impl.SimpleResourceKey;

public class EPMSResourceHome extends ResourceHomeImpl {

    /**
     * Create a new EPMS resource and binds it to the container
     */
    public ResourceKey create() throws Exception {
        EPMSResource resource = (EPMSResource) createNewInstance();
        // initialize must run before getID, because the key is assigned there.
        resource.initialize();
        ResourceKey key = new SimpleResourceKey(keyTypeName, resource.getID());
        // Binding under this key lets later calls carrying the returned reference find the
        // resource.
        add(key, resource);
        return key;
    }
}
