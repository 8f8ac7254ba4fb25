/*
 * Pairs a destination with an Input and renders them as a DataTransfer XML element, nesting the
 * Input on its own line when it is present.
 */
package kgrid.epms.service.impl.tag;

public class DataTransfer {

	private String dest = null;
	private Input input = null;

	public void setDest(String dest) {
		this.dest = dest;
	}

	public void setInput(Input input) {
		this.input = input;
	}

	public Input getInput() {
		return input;
	}

	public String toString() {
		String ris = "<DataTransfer ";
		ris += "dest=\"" + dest + "\">";
		ris += "\n";
		if (input != null) {
			ris += input.toString();
			ris += "\n";
		}
		ris += "</DataTransfer>";
		return ris;
	}
}
