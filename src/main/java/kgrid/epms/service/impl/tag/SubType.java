package kgrid.epms.service.impl.tag;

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
			return (value == null) ? (other.value == null) : value.equals(other.value);
		} else
			return false;
	}
}
