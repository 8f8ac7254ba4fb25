/*
 * Wraps one string as a SubType XML element; equals compares the wrapped strings with
 * Objects.equals, so two null values count as equal.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;

public class SubType {
	private String value;

	public SubType(String value) {
		this.value = value;
	}

	public String toString() {
		String ris = "<SubType>";
		ris = ris + value;
		ris = ris + "</SubType>";
		return ris;
	}

	public boolean equals(Object o) {
		if (o instanceof SubType) {
			SubType other = (SubType) o;
			return Objects.equals(value, other.value);
		} else
			return false;
	}
}
