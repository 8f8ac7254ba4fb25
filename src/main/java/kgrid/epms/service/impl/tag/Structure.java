/*
 * Groups an optional Format and an optional Attributes and renders them, in that order, inside a
 * Structure element with one child per line.
 */
package kgrid.epms.service.impl.tag;

public class Structure {

	private Format format = null;
	private Attributes attributes = null;

	public void setFormat(Format format) {
		this.format = format;
	}

	public Format getFormat() {
		return format;
	}

	public void setAttributes(Attributes attributes) {
		this.attributes = attributes;
	}

	public Attributes getAttributes() {
		return attributes;
	}

	public String toString() {
		String ris = "<Structure>";
		ris = ris + "\n";
		// Absent parts are skipped, so an empty Structure renders as the opening tag, a newline
		// and the closing tag.
		if (format != null) {
			ris = ris + format.toString();
			ris = ris + "\n";
		}
		if (attributes != null) {
			ris = ris + attributes.toString();
			ris = ris + "\n";
		}
		ris = ris + "</Structure>";

		return ris;
	}
	
	public boolean equals(Object o){
		if( o instanceof Structure ){
			Structure structure = (Structure)o;
			// A part is compared only when both sides have it, so a null Format on either side
			// matches any Format.
			if((getFormat()!=null)&&(structure.getFormat()!=null)){
				if(!getFormat().equals(structure.getFormat())){
					return false;
				}
			}
			if((getAttributes()!=null)&&(structure.getAttributes()!=null)){
				if(!getAttributes().equals(structure.getAttributes())){
					return false;
				}
			}
			return true;
		}
		else{
			return false;
		}
	}
}
