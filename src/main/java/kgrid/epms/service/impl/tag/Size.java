package kgrid.epms.service.impl.tag;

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

}
