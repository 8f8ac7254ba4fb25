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
}
