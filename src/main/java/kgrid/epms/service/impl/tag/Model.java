package kgrid.epms.service.impl.tag;

/**
 * A model node of the conceptual model
 */
public class Model extends DMSoftInput {
}
