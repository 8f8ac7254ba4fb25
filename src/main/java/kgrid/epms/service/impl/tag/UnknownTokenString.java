/*
 * Wraps one string and renders it as an UnknownTokenString XML element; equals compares the
 * wrapped strings and treats two nulls as equal.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;

public class UnknownTokenString {
	private String value;

	public UnknownTokenString(String value) {
		this.value = value;
	}

	public String toString() {
		String ris = "<UnknownTokenString>";
		ris = ris + value;
		ris = ris + "</UnknownTokenString>";
		return ris;
	}

	public boolean equals(Object o) {
		if (o instanceof UnknownTokenString) {
			UnknownTokenString other = (UnknownTokenString) o;
			return Objects.equals(value, other.value);
		} else
			return false;
	}
}
