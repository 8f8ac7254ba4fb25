/*
 * Describes a named task that holds a computation or a data transfer, and renders it as a Task
 * element with the name as an attribute.
 */
package kgrid.epms.service.impl.tag;

public class Task {

	private String name = null;
	private Computation computation = null;
	private DataTransfer dt = null;

	public Task(String name) {
		this.name = name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setComputation(Computation computation) {
		this.computation = computation;
	}

	public Computation getComputation() {
		return computation;
	}

	public void setDataTransfer(DataTransfer dt) {
		this.dt = dt;
	}

	public DataTransfer getDataTransfer() {
		return dt;
	}

	public String toString() {
		String ris = "<Task ";
		ris = ris + "name=\"" + name + "\">";
		ris = ris + "\n";
		// Computation takes precedence: when both are set, only the computation is written and the
		// data transfer is left out.
		if (computation != null) {
			ris = ris + computation.toString();
			ris = ris + "\n";
		}
		else if (dt != null) {
			ris = ris + dt.toString();
			ris = ris + "\n";
		}
		ris = ris + "</Task>";
		return ris;
	}

}
