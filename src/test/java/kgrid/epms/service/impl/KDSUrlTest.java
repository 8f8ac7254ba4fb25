/*
 * Checks how KDSUrl splits a kds address into host, metadata file and name, which addresses it
 * rejects, and when two of them are equal.
 */
package kgrid.epms.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import org.junit.Test;

public class KDSUrlTest {

	@Test
	public void testParse() {
		KDSUrl url = new KDSUrl("kds://host/dir/file.xml");
		assertEquals("host", url.getHostName());
		assertEquals("dir/file.xml", url.getMetadataFileName());
		// The name is the metadata path without its .xml ending.
		assertEquals("dir/file", url.getName());
		assertEquals("kds://host/dir/file.xml", url.getURL());
	}

	@Test
	public void testInvalid() {
		// Another scheme, a bare host and a path without .xml must each throw
		// IllegalArgumentException; fail flags any address that is accepted.
		String[] invalid = { "http://host/file.xml", "kds://host", "kds://host/file" };
		for (String address : invalid) {
			try {
				new KDSUrl(address);
				fail(address);
			} catch (IllegalArgumentException e) {
			}
		}
	}

	@Test
	public void testEquals() {
		assertEquals(new KDSUrl("host", "dir/file.xml"), new KDSUrl("kds://host/dir/file.xml"));
		assertFalse(new KDSUrl("other", "dir/file.xml").equals(new KDSUrl("kds://host/dir/file.xml")));
		assertFalse(new KDSUrl("host", "file.xml").equals(new KDSUrl("kds://host/dir/file.xml")));
	}
}
