/*
 * Holds one named argument and renders it as an Arg XML element, where the type, default and
 * mandatory attributes and the text body appear only when they are set.
 */
package kgrid.epms.service.impl.tag;

public class Arg {

	private String name = null;
	private String type = null;
	private String defaultValue = null;
	private String mandatory = null;
	private String value = null;

	public Arg(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDefault(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * The name is always written, so a null name gives name="null"; a name x with only value 5
	 * gives <Arg name="x">5</Arg>.
	 */
	public String toString() {
		String ris = "<Arg ";
		ris += "name=\"" + name + "\"";
		if (type != null)
			ris += " type=\"" + type + "\"";
		if (defaultValue != null)
			ris += " default=\"" + defaultValue + "\"";
		if (mandatory != null)
			ris += " mandatory=\"" + mandatory + "\"";
		ris += ">";
		if (value != null)
			ris += value;
		ris += "</Arg>";
		return ris;
	}
}
