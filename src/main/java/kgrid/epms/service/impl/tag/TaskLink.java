/*
 * Records a directed link between two tasks by their from and to names, and renders it as a
 * self-closing TaskLink element with ep attributes.
 */
package kgrid.epms.service.impl.tag;

public class TaskLink {

	private String from = null;
	private String to = null;

	public TaskLink() {
		// Both ends start empty rather than null, so an unset link renders from="" and to="".
		from = "";
		to = "";
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getFrom() {
		return from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o instanceof TaskLink) {
			TaskLink t = (TaskLink) o;
			String tFrom = t.getFrom();
			String tTo = t.getTo();
			// Each end is matched on its own: a null end matches only a null end, and a non-null
			// end is matched with String.equals.
			if (from != null) {
				if (to != null) {
					return (from.equals(tFrom)) && (to.equals(tTo));
				} else {
					return (from.equals(tFrom)) && (tTo == null);
				}
			} else {
				if (to != null) {
					return (tFrom == null) && (to.equals(tTo));
				} else {
					return (tFrom == null) && (tTo == null);
				}
			}
		}
		return false;
	}

	public String toString() {
		String ris = "<TaskLink ep:";
		ris = ris + "from=\"" + from + "\" ";
		ris = ris + "ep:to=\"" + to + "\"/>";
		return ris;
	}

}
