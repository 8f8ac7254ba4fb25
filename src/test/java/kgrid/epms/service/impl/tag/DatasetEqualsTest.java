/*
 * Checks equality of Attribute, Attributes, Format and Access objects built part by part. They
 * must be equal when the same parts are set with equal values, and unequal when one part differs
 * or is present on only one side.
 */
package kgrid.epms.service.impl.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/**
 * The equality of the parts of a dataset, by which the translator finds an input already in the plan
 */
public class DatasetEqualsTest {

	/**
	 * A null subType or parameter is left unset, so cases can compare a missing part with a
	 * present one.
	 */
	static Attribute attribute(String name, String type, String subType, String parameter) {
		Attribute attribute = new Attribute(name, type);
		if (subType != null)
			attribute.setSubType(new SubType(subType));
		if (parameter != null)
			attribute.addParameter(new Parameter(parameter));
		return attribute;
	}

	@Test
	public void testAttribute() {
		assertEquals(attribute("a", "nominal", "x", "1"), attribute("a", "nominal", "x", "1"));
		// A null type on both sides still compares equal.
		assertEquals(attribute("a", null, null, null), attribute("a", null, null, null));
		assertFalse(attribute("a", "numeric", null, null).equals(attribute("a", "string", null, null)));
		assertFalse(attribute("a", "nominal", "x", null).equals(attribute("a", "nominal", "y", null)));
		assertFalse(attribute("a", "numeric", null, null).equals(attribute("b", "numeric", null, null)));
		// A parameter on one side only breaks equality, and this and the next line check both
		// directions.
		assertFalse(attribute("a", "numeric", null, "1").equals(attribute("a", "numeric", null, null)));
		assertFalse(attribute("a", "numeric", null, null).equals(attribute("a", "numeric", null, "1")));
	}

	@Test
	public void testAttributes() {
		Attributes one = new Attributes();
		one.addAttribute(attribute("a", "numeric", null, null));
		Attributes two = new Attributes();
		two.addAttribute(attribute("a", "numeric", null, null));
		two.addAttribute(attribute("b", "numeric", null, null));
		// One attribute list being a prefix of the other is not enough, and both directions are
		// checked.
		assertFalse(one.equals(two));
		assertFalse(two.equals(one));
	}

	@Test
	public void testFormatAndAccess() {
		Format format = new Format();
		format.setAttributeSeparatorString(new AttributeSeparatorString(","));
		format.setRecordSeparatorString(new RecordSeparatorString("\\n"));
		format.setUnknownTokenString(new UnknownTokenString("?"));
		Format same = new Format();
		same.setAttributeSeparatorString(new AttributeSeparatorString(","));
		same.setRecordSeparatorString(new RecordSeparatorString("\\n"));
		same.setUnknownTokenString(new UnknownTokenString("?"));
		assertEquals(format, same);
		// Changing only the attribute separator is enough to break equality.
		same.setAttributeSeparatorString(new AttributeSeparatorString(";"));
		assertFalse(format.equals(same));

		Access access = new Access();
		access.setLocation(new Location("/data"));
		access.setSize(new Size("10"));
		Access sameAccess = new Access();
		sameAccess.setLocation(new Location("/data"));
		sameAccess.setSize(new Size("10"));
		// Two Access objects built from equal Location and Size values compare equal.
		assertEquals(access, sameAccess);
	}
}
