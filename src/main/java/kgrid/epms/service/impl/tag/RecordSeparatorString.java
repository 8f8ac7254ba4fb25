/*
 * Wraps one string and renders it as a RecordSeparatorString XML element; two instances are equal
 * when their strings are equal, two nulls included.
 */
package kgrid.epms.service.impl.tag;

import java.util.Objects;

public class RecordSeparatorString {
	private String value;

	public RecordSeparatorString(String value) {
		this.value = value;
	}

	public String toString() {
		String ris = "<RecordSeparatorString>";
		ris = ris + value;
		ris = ris + "</RecordSeparatorString>";
		return ris;
	}

	public boolean equals(Object o) {
		if (o instanceof RecordSeparatorString) {
			RecordSeparatorString other = (RecordSeparatorString) o;
			return Objects.equals(value, other.value);
		} else
			return false;
	}
}
