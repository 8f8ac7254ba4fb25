/*
 * Empty serializable request body for createResource.
 */
package kgrid.epms.stubs.EPMSFactory;

import java.io.Serializable;

public class CreateResource implements Serializable {
    public CreateResource() {
    }
}
