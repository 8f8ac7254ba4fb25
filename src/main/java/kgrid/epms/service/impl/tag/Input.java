/*
 * Describes an input, given either its own id or an idref to another, with an optional href, title
 * and Dataset, and renders it as an Input XML element.
 */
package kgrid.epms.service.impl.tag;

public class Input {

	private String id = null;
	private String idref = null;
	/**
	 * href and title start empty rather than null because toString calls equals on them, so
	 * setting either one to null makes toString throw NullPointerException.
	 */
	private String href = "";
	private String title = "";
	private Dataset dataset = null;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setIdref(String idref) {
		this.idref = idref;
	}

	public String getIdref() {
		return idref;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getHref() {
		return href;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	public Dataset getDataset() {
		return dataset;
	}

	public String toString() {
		String ris = "<Input";
		if (id != null)
			ris += " id=\"" + id + "\"";
		if (idref != null)
			ris += " idref=\"" + idref + "\"";
		if (!href.equals(""))
			ris += " href=\"" + href + "\"";
		if (!title.equals(""))
			ris += " title=\"" + title + "\"";
		// With no dataset the element closes itself, so an input with only id a gives <Input
		// id="a"/>.
		if (dataset == null)
			return ris + "/>";
		ris += ">";
		ris += "\n";
		ris += dataset.toString();
		ris += "\n";
		ris += "</Input>";
		return ris;
	}
}
