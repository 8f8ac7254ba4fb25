/*
 * Holds one string and renders it as a Size element, so the value 10 gives <Size>10</Size>; equals
 * compares the strings and treats two nulls as equal.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;

public class Size {
	private String value;

	public Size(String value) {
		this.value = value;
	}

	public String toString() {
		String ris = "<Size>";
		ris = ris + value;
		ris = ris + "</Size>";
		return ris;
	}

	public boolean equals(Object o) {
		if (o instanceof Size) {
			Size other = (Size) o;
			return Objects.equals(value, other.value);
		} else
			return false;
	}
}
