package kgrid.epms.service.impl.tag;

/**
 * An edge of the conceptual model, from a source node to a target node
 */
public class Edge {

	private String id = null;
	private String source = null;
	private String target = null;

	public Edge(String id, String source, String target) {
		this.id = id;
		this.source = source;
		this.target = target;
	}

	public String getID() {
		return id;
	}

	public String getSource() {
		return source;
	}

	public String getTarget() {
		return target;
	}
}
