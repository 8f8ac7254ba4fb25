/*
 * Holds a data mining software's name, link, title, Description and Usage, and renders them as a
 * DataMiningSoftware XML element. Only the name reaches the output as an attribute; href and title
 * are kept for callers but toString never writes them. The Description and Usage children nest
 * through their own toString.
 */
package kgrid.epms.service.impl.tag;

public class DataMiningSoftware {

	private String name = null;
	private String href = null;
	private String title = null;
	private Description description = null;
	private Usage usage = null;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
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

	public String getTitle() {
		return title;
	}

	public void setDescription(Description description) {
		this.description = description;
	}

	public Description getDescription() {
		return description;
	}

	public void setUsage(Usage usage) {
		this.usage = usage;
	}

	public Usage getUsage() {
		return usage;
	}

	/**
	 * Each present child goes on its own line; with neither child set, the result is the start
	 * tag, a newline and the end tag.
	 */
	public String toString() {
		String ris = "<DataMiningSoftware ";
		ris += "name=\"" + name + "\">";
		ris += "\n";
		if (description != null) {
			ris += description.toString();
			ris += "\n";
		}
		if (usage != null) {
			ris += usage.toString();
			ris += "\n";
		}
		ris += "</DataMiningSoftware>";
		return ris;
	}
}
