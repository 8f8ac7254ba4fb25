package kgrid.epms.service.impl.tag;

/**
 * A node of the conceptual model that a data mining software takes in input
 */
public abstract class DMSoftInput {

	private String name = null;
	private String location = null;

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLocation() {
		return location;
	}
}
