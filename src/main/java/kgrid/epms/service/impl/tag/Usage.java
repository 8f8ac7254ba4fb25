/*
 * Collects eight optional child elements (kind of software, invocation, location, manual path,
 * output folder, args, host name and documentation URL) and renders the ones that are set inside a
 * Usage element. Each field is set and read on its own through its setter and getter, and toString
 * is the only place the fields are combined.
 */
package kgrid.epms.service.impl.tag;

public class Usage {

	private KindOfSoftware kos = null;
	private Invocation inv = null;
	private Location loc = null;
	private ManualPath mp = null;
	private OutputFolder out = null;
	private Args args = null;
	private HostName host = null;
	private DocumentationURL docURL = null;

	public void setKindOfSoftware(KindOfSoftware kos) {
		this.kos = kos;
	}

	public KindOfSoftware getKindOfSoftware() {
		return kos;
	}

	public void setInvocation(Invocation inv) {
		this.inv = inv;
	}

	public Invocation getInvocation() {
		return inv;
	}

	public void setLocation(Location loc) {
		this.loc = loc;
	}

	public Location getLocation() {
		return loc;
	}

	public void setManualPath(ManualPath mp) {
		this.mp = mp;
	}

	public ManualPath getManualPath() {
		return mp;
	}

	public void setOutputFolder(OutputFolder out) {
		this.out = out;
	}

	public OutputFolder getOutputFolder() {
		return out;
	}

	public void setArgs(Args args) {
		this.args = args;
	}

	public Args getArgs() {
		return args;
	}

	public void setHostName(HostName host) {
		this.host = host;
	}

	public HostName getHostName() {
		return host;
	}

	public void setDocumentationURL(DocumentationURL docURL) {
		this.docURL = docURL;
	}

	public DocumentationURL getDocumentationURL() {
		return docURL;
	}

	public String toString() {
		// Children are written in fixed field order, each followed by a newline; null fields are
		// skipped, so an empty Usage renders as <Usage>, a newline and </Usage>.
		String ris = "<Usage>";
		ris = ris + "\n";
		if (kos != null) {
			ris = ris + kos.toString();
			ris = ris + "\n";
		}
		if (inv != null) {
			ris = ris + inv.toString();
			ris = ris + "\n";
		}
		if (loc != null) {
			ris = ris + loc.toString();
			ris = ris + "\n";
		}
		if (mp != null) {
			ris = ris + mp.toString();
			ris = ris + "\n";
		}
		if (out != null) {
			ris = ris + out.toString();
			ris = ris + "\n";
		}
		if (args != null) {
			ris = ris + args.toString();
			ris = ris + "\n";
		}
		if (host != null) {
			ris = ris + host.toString();
			ris = ris + "\n";
		}
		if (docURL != null) {
			ris = ris + docURL.toString();
			ris = ris + "\n";
		}
		ris = ris + "</Usage>";
		return ris;
	}
}
