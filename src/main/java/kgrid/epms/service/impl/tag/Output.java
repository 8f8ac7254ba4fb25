/*
 * Wraps an output id, fixed at construction, with an optional Dataset and renders them as an
 * Output XML element that nests the Dataset when present.
 */
package kgrid.epms.service.impl.tag;

public class Output {

	private String id = null;
	private Dataset dataset = null;

	public Output(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setDataset(Dataset dataset) {
		this.dataset = dataset;
	}

	public Dataset getDataset() {
		return dataset;
	}

	public String toString() {
		String ris = "<Output ";
		ris += "id=\"" + id + "\">";
		ris += "\n";
		if (dataset != null) {
			ris += dataset.toString();
			ris += "\n";
		}
		ris += "</Output>";
		return ris;
	}
}
