package kgrid.epms.service.impl.tag;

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
}
