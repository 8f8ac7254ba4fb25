/*
 * Wraps one value that toString prints between <Parameter> tags; equals compares the values with
 * Objects.equals, so two null values match.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;

public class Parameter {
	private String value;

	public Parameter(String value) {
		this.value = value;
	}

	public String toString() {
		String ris = "<Parameter>";
		ris = ris + value;
		ris = ris + "</Parameter>";
		return ris;
	}

	public boolean equals(Object o) {
		if (o instanceof Parameter) {
			Parameter other = (Parameter) o;
			return Objects.equals(value, other.value);
		} else
			return false;
	}
}
