/*
 * Translates a conceptual model, a DOM whose "graph" element holds "node" and "edge" elements,
 * into an execution-plan XML document that is built as text and then parsed back. parse walks the
 * tree depth-first in document order. Node elements and their nested tags build Dataset, Model or
 * DataMiningSoftware objects in nodesMapping. Edge elements turn data-to-software,
 * software-to-data and data-to-data connections into Task objects with inputs, outputs, transfer
 * tasks and TaskLink dependencies. getExecutionPlan then writes the tasks, the links and the
 * closing END links, and the three getters expose the maps of the latest run. Lookups only see
 * what has already been parsed, so nodes must come before the edges that use them, and a software
 * node's input edges must come before its output edges.
 */
package kgrid.epms.service.impl;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kgrid.epms.service.impl.tag.Access;
import kgrid.epms.service.impl.tag.Arg;
import kgrid.epms.service.impl.tag.Args;
import kgrid.epms.service.impl.tag.Attribute;
import kgrid.epms.service.impl.tag.AttributeSeparatorString;
import kgrid.epms.service.impl.tag.Attributes;
import kgrid.epms.service.impl.tag.Computation;
import kgrid.epms.service.impl.tag.DMSoftInput;
import kgrid.epms.service.impl.tag.DataMiningSoftware;
import kgrid.epms.service.impl.tag.DataTransfer;
import kgrid.epms.service.impl.tag.Dataset;
import kgrid.epms.service.impl.tag.Description;
import kgrid.epms.service.impl.tag.DocumentationURL;
import kgrid.epms.service.impl.tag.DrivingMethod;
import kgrid.epms.service.impl.tag.Edge;
import kgrid.epms.service.impl.tag.EdgeMapping;
import kgrid.epms.service.impl.tag.End;
import kgrid.epms.service.impl.tag.FinalTagEP;
import kgrid.epms.service.impl.tag.Format;
import kgrid.epms.service.impl.tag.HeaderEP;
import kgrid.epms.service.impl.tag.HostName;
import kgrid.epms.service.impl.tag.Input;
import kgrid.epms.service.impl.tag.Invocation;
import kgrid.epms.service.impl.tag.KindOfData;
import kgrid.epms.service.impl.tag.KindOfKnowledge;
import kgrid.epms.service.impl.tag.KindOfSoftware;
import kgrid.epms.service.impl.tag.KindOfTechnique;
import kgrid.epms.service.impl.tag.Location;
import kgrid.epms.service.impl.tag.ManualPath;
import kgrid.epms.service.impl.tag.Model;
import kgrid.epms.service.impl.tag.Output;
import kgrid.epms.service.impl.tag.OutputFolder;
import kgrid.epms.service.impl.tag.Parameter;
import kgrid.epms.service.impl.tag.Program;
import kgrid.epms.service.impl.tag.RecordSeparatorString;
import kgrid.epms.service.impl.tag.Size;
import kgrid.epms.service.impl.tag.Start;
import kgrid.epms.service.impl.tag.Structure;
import kgrid.epms.service.impl.tag.SubType;
import kgrid.epms.service.impl.tag.Task;
import kgrid.epms.service.impl.tag.TaskLink;
import kgrid.epms.service.impl.tag.UnknownTokenString;
import kgrid.epms.service.impl.tag.Usage;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EPMSTranslator implements Consts {

	/**
	 * Keyed by graph node id, edge id or transfer-task name. A node id maps to null until a "data"
	 * element of kind type gives it a Dataset, DataMiningSoftware or Model. The edge id of a
	 * software's first input edge maps to that software's Task. A transfer edge id maps to the
	 * String name of its transfer task, and that name maps to the transfer Task, so values under
	 * different keys have different types.
	 */
	private HashMap<String, Object> nodesMapping = null;

	/**
	 * Maps a task name (sub_jobN, TransferN or a "_resultTransferN" name) to the graph node ids it
	 * covers; the raw Vector values hold Strings and are cast back on read.
	 */
	private HashMap<String, Vector> mapTaskNode = null;

	/**
	 * All edges parsed so far, in document order. The current edge is appended before it is
	 * processed, so searches over this list see earlier edges plus itself, but none that come
	 * later.
	 */
	private Vector<Edge> edges = null;

	/**
	 * Ids of edges that created a TransferN task. A later data-to-data edge uses this list to know
	 * that nodesMapping holds a transfer-task name, not a Task, under that edge id.
	 */
	private Vector<String> listEdgeTransfer = null;

	/**
	 * Dependency links in the order they were created; getExecutionPlan writes them out and
	 * derives the END links from them.
	 */
	private Vector<TaskLink> taskLinks = null;

	/**
	 * nodesMapping keys of the tasks to write, in plan order: either the edge id of a software
	 * task or a TransferN name.
	 */
	private Vector<String> listTaskID = null;

	/**
	 * Filled only in getExecutionPlan: the tasks left without an outgoing link, which each receive
	 * a link to END.
	 */
	private Vector<String> leafTaskLinks = null;

	/* counters */
	private int numTask;

	/**
	 * These counters and numTask are incremented before use, so the first generated names are
	 * input1, output1, program1, Transfer1 and sub_job1.
	 */
	private int numInput;

	private int numOutput;

	private int numProgram;

	private int numTransfer;

	/* Execution plan to write */
	private String epmsPlan = "";

	/**
	 * Per software task, how many of its outputs had no location. The first such output gets 0, so
	 * names run sub_job1_resultTransfer0, sub_job1_resultTransfer1 and so on.
	 */
	private HashMap<String, Integer> transferCount;

	/**
	 * Per software task, how many input edges were attached; it numbers the "_inputTransfer" names
	 * starting from 0 in the same way.
	 */
	private HashMap<String, Integer> transferCountInput;

	/**
	 * Maps "planName:reference" strings, where the reference is an input id, idref, output id or
	 * href, to the model edge that produced that plan element, for callers of getInfoEdge.
	 */
	private HashMap<String, Edge> infoEdge;

	/**
	 * Graph node ids already placed into a mapTaskNode list; it is checked before most additions,
	 * so a node is credited to the first task that claims it.
	 */
	private Vector<String> mappedNodes = null;

	/**
	 * Replaces every collection and zeroes every counter, so a reused translator does not carry
	 * ids, tasks or counts from a previous model into the next plan. Maps returned by the getters
	 * before this call keep the old run's contents.
	 */
	private void initialize() {

		nodesMapping = new HashMap<String, Object>();

		mapTaskNode = new HashMap<String, Vector>();

		edges = new Vector<Edge>();

		listEdgeTransfer = new Vector<String>();

		taskLinks = new Vector<TaskLink>();

		listTaskID = new Vector<String>();

		leafTaskLinks = new Vector<String>();

		numTask = 0;

		numInput = 0;

		numOutput = 0;

		numProgram = 0;

		numTransfer = 0;

		epmsPlan = "";

		transferCount = new HashMap<String, Integer>();

		transferCountInput = new HashMap<String, Integer>();

		infoEdge = new HashMap<String, Edge>();

		mappedNodes = new Vector<String>();

	}

	/**
	 * Builds the plan text in a fixed order: the header and start written by parse, the tasks, the
	 * end marker, the task links, one link to END per leaf, and the final tag. It then parses that
	 * text into a DOM. Any exception, including the IllegalArgumentException thrown for an invalid
	 * model, is printed and turns into a null return.
	 */
	public Document getExecutionPlan(Document conceptualModel) {

		try {

			// Must run before parse, because parse appends to epmsPlan and fills the collections
			// reset here.
			initialize();

			parse(conceptualModel);


			// Tasks are written in listTaskID order; an id whose mapped value is not a Task is
			// skipped.
			for (int i = 0; i < listTaskID.size(); i++) {

				String id = listTaskID.get(i);

				Object o = nodesMapping.get(id);

				if (o instanceof Task) {

					Task task = (Task) o;

					epmsPlan += task.toString() + "\n";

				}

			}

			epmsPlan += End.string() + "\n";

			// Besides writing each link, this loop tracks leaves: each link's target is added and
			// its source removed, with START exempt from removal. A source is removed only if an
			// earlier link already added it, so the result depends on link order. Example:
			// START->sub_job1 followed by sub_job1->Transfer1 leaves only Transfer1, which then
			// gets Transfer1->END below.
			for (int i = 0; i < taskLinks.size(); i++) {

				TaskLink tl = taskLinks.get(i);

				epmsPlan += tl + "\n";

				String sourceJob = tl.getFrom();

				String targetJob = tl.getTo();

				// A link with a missing end aborts the whole plan: the exception is caught below
				// and getExecutionPlan returns null.
				if (sourceJob == null || targetJob == null) {
					throw new Exception("Execution plan generation error at "
							+ tl.toString());

				}

				if (!sourceJob.equals("START") && leafTaskLinks.contains(sourceJob))
					leafTaskLinks.remove(sourceJob);

				if (!leafTaskLinks.contains(targetJob))
					leafTaskLinks.add(targetJob);

			}

			// Each remaining leaf gets its own closing link to END, written after all the model
			// links.
			for (int i = 0; i < leafTaskLinks.size(); i++) {

				String from = leafTaskLinks.get(i);

				TaskLink tl = new TaskLink();

				tl.setFrom(from);

				tl.setTo("END");

				epmsPlan += tl + "\n";

			}

			epmsPlan += FinalTagEP.string();

			/* parse the EPMS */
			DocumentBuilderFactory factory = DocumentBuilderFactory
					.newInstance();

			DocumentBuilder builder = factory.newDocumentBuilder();

			// getBytes encodes the text with the platform default charset, and the text must be
			// well-formed XML; a parse failure also ends in a null return.
			Document executionPlanDoc = builder.parse(new ByteArrayInputStream(
					epmsPlan.getBytes()));

			executionPlanDoc.normalize();

			return executionPlanDoc;

		} catch (Exception e) {

			e.printStackTrace();

			return null;

		}

	}


	/**
	 * Handles one element and then recurses into its element children in document order. This
	 * order means a container such as Access, Structure, Usage or Description exists on its object
	 * before the child tags that fill it are processed. Called with the Document, it starts at the
	 * first "graph" element and writes the plan header and start. Data objects are found through
	 * getParentNodeID, the id of the nearest enclosing "node" element.
	 */
	private void parse(Node _node) {
		String nomeEdge = null;
		Node x;
		// recuper tutti i nodi padri con senza padre
		if (_node instanceof Document) {

			Document doc = (Document) _node;

			NodeList valueList = doc.getElementsByTagName("graph");

			// Only the first "graph" element is translated. With none, item(0) is null, the next
			// call on x throws, and getExecutionPlan returns null.
			x = valueList.item(0);

			// stampo l'header dell'XML di EPMS
			epmsPlan += HeaderEP.string() + "\n";

			epmsPlan += Start.string() + "\n";

		} else {

			x = _node;

		}

		// ottengo il nome del nodo
		String nodeName = x.getNodeName();

		// Location, SubType and Parameter read this, because their meaning depends on the tag that
		// directly contains them.
		Node parentNode = x.getParentNode();

		// se il nodo e' un "node" della description (uno dei task)
		if (nodeName.equals("node")) {

			// The node is registered with a null value, and a later "data" element of kind type
			// decides what object it holds. A node without an id is not registered, so nested data
			// for it cannot be attached.
			if (x.hasAttributes()) {

				// recupero tutti gli attributi
				NamedNodeMap attributes = x.getAttributes();

				if (attributes != null) {

					for (int i = 0; i < attributes.getLength(); i++) {

						Node attribute = attributes.item(i);
						//rccuperiamo l'id

						if (attribute.getNodeName().equals("id")) {

							nomeEdge = attribute.getNodeValue();

						}

					}

				}

			}
			if(nomeEdge!=null)
			{
				nodesMapping.put(nomeEdge, null);

			}
			else
				System.out.println("WARNING: node not mapped, id is null");
		} else if (nodeName.equals("data")) {
			String valore = null;

			if (x.hasAttributes()) {
				// recupero tutti gli attributi
				NamedNodeMap attributes = x.getAttributes();

				if (attributes != null) {

					for (int i = 0; i < attributes.getLength(); i++) {

						Node attribute = attributes.item(i);

						// An attribute's value, not its name, selects the kind of data element. A
						// data element carrying an attribute whose value is "type" sets the object
						// class; one with the value "location" sets a location.
						if (attribute.getNodeValue().equals("type")) {
							Node firstChild = x.getFirstChild();
							valore = getValue(firstChild);

							nomeEdge = getParentNodeID(x);

							if (valore.equals("dataset")) {
								Dataset dataset = new Dataset();

								// Only ids already registered by a "node" element receive an
								// object. The text "dataset", "algorithm" or "model" picks
								// Dataset, DataMiningSoftware or Model; any other text leaves the
								// entry null.
								if (nodesMapping.containsKey(nomeEdge)) {

									nodesMapping.put(nomeEdge, dataset);

								}

							} else if (valore.equals("algorithm")) {

								DataMiningSoftware dms = new DataMiningSoftware();

								if (nodesMapping.containsKey(nomeEdge)) {

									nodesMapping.put(nomeEdge, dms);

								}

							} else if (valore.equals("model")) {

								Model model = new Model();

								if (nodesMapping.containsKey(nomeEdge)) {

									nodesMapping.put(nomeEdge, model);

								}

							}

						} else if (attribute.getNodeValue()
								.equals("location")) {

							String value = null;

							String idOldParent = getParentNodeID(x);

							Node firstChild = x.getFirstChild();

							value = getValue(firstChild);

							// The location is stored only if the type data element for the same
							// node came earlier, since the node's value is null before that.
							// Software nodes ignore a location given this way.
							Object o = nodesMapping.get(idOldParent);

							if (value != null) {

								if (o instanceof Model) {

									Model model = (Model) o;

									model.setLocation(value);

									nodesMapping.put(idOldParent, model);

								} else if (o instanceof Dataset) {

									Dataset dataset = (Dataset) o;

									dataset.setLocation(value);

									nodesMapping.put(idOldParent, dataset);

								}

							}

						}

					}

				}

			}
		} else if (nodeName.equals("Dataset")) {

			String nome = null;
			String type = null;
			String href = null;
			String title = null;

			if (x.hasAttributes()) {
				// recupero tutti gli attributi
				NamedNodeMap attributes = x.getAttributes();

				if (attributes != null) {

					for (int i = 0; i < attributes.getLength(); i++) {

						Node attribute = attributes.item(i);

						if (attribute.getNodeName().equals("name")) {
							nome = attribute.getNodeValue();
						} else if (attribute.getNodeName().equals("type")) {
							type = attribute.getNodeValue();
						} else if (attribute.getNodeName().equals("href")) {
							href = attribute.getNodeValue();
						} else if (attribute.getNodeName().equals("title")) {
							title = attribute.getNodeValue();
						}

					}

				}

			}

			// Name and type are set even when absent, which stores null; href and title overwrite
			// only when present.
			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				dataset.setName(nome);

				dataset.setType(type);

				if (href != null) {

					dataset.setHref(href);

				}

				if (title != null) {

					dataset.setTitle(title);

				}

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("Access")) {
			// Creates the container that the Location and Size tags below fill through getAccess,
			// so Access must come before them within the node.
			Access access = new Access();

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				dataset.setAccess(access);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("Location")) {

			String idOldParent = null;

			String value = null;

			Node firstChild = x.getFirstChild();

			// ottengo il loro valore
			value = getValue(firstChild);

			Location location = new Location(value);

			idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			// The same tag means different things depending on its direct parent: under Access it
			// is a dataset location, under Usage a software location, and under any other parent
			// it is ignored.
			if (parentNode.getNodeName().equals("Access")) {

				if (o instanceof Dataset) {

					Dataset dataset = (Dataset) o;

					Access access = dataset.getAccess();

					access.setLocation(location);

					dataset.setAccess(access);

					nodesMapping.put(idOldParent, dataset);

				}

			} else if (parentNode.getNodeName().equals("Usage")) {

				if (o instanceof DataMiningSoftware) {

					DataMiningSoftware dms = (DataMiningSoftware) o;

					Usage usage = dms.getUsage();

					usage.setLocation(location);

					dms.setUsage(usage);

					nodesMapping.put(idOldParent, dms);

				}

			}

		} else if (nodeName.equals("Size")) {
			String value = null;

			Node firstChild = x.getFirstChild();

			// ottengo il loro valore
			value = getValue(firstChild);

			// ora che ho ottenuto il valore posso creare un Size
			Size size = new Size(value);

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				// Size is stored on the dataset's Access, so it needs an Access element earlier in
				// the node.
				Access access = dataset.getAccess();

				access.setSize(size);

				dataset.setAccess(access);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("Structure")) {
			// Structure, and then its Format and Attributes, must come before the separator,
			// unknown-token, Attribute, SubType and Parameter tags, which reach them through
			// getters.
			Structure structure = new Structure();

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("Format")) {
			Format format = new Format();

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				Structure structure = dataset.getStructure();

				structure.setFormat(format);

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("AttributeSeparatorString")) {
			// Stored on the Format of the dataset's Structure; RecordSeparatorString and
			// UnknownTokenString below take the same path.
			Node firstChild = x.getFirstChild();

			// ottengo il loro valore
			String value = getValue(firstChild);

			AttributeSeparatorString ass = new AttributeSeparatorString(value);

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				Structure structure = dataset.getStructure();

				Format format = structure.getFormat();

				format.setAttributeSeparatorString(ass);

				structure.setFormat(format);

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("RecordSeparatorString")) {
			Node firstChild = x.getFirstChild();

			// ottengo il loro valore
			String value = getValue(firstChild);

			RecordSeparatorString rss = new RecordSeparatorString(value);

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				Structure structure = dataset.getStructure();

				Format format = structure.getFormat();

				format.setRecordSeparatorString(rss);

				structure.setFormat(format);

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("UnknownTokenString")) {
			Node firstChild = x.getFirstChild();

			// ottengo il loro valore
			String value = getValue(firstChild);

			UnknownTokenString uts = new UnknownTokenString(value);

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				Structure structure = dataset.getStructure();

				Format format = structure.getFormat();

				format.setUnknownTokenString(uts);

				structure.setFormat(format);

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("Attributes")) {
			Attributes attributes = new Attributes();

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				Structure structure = dataset.getStructure();

				structure.setAttributes(attributes);

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("Attribute")) {
			// The Attribute is built from the element's name and type attributes and appended to
			// the Attributes list of the dataset's Structure.
			String nome = null;
			String type = null;

			if (x.hasAttributes()) {
				// recupero tutti gli attributi
				NamedNodeMap attributes = x.getAttributes();

				if (attributes != null) {

					for (int i = 0; i < attributes.getLength(); i++) {

						Node attribute = attributes.item(i);

						if (attribute.getNodeName().equals("name")) {
							nome = attribute.getNodeValue();
						} else if (attribute.getNodeName().equals("type")) {
							type = attribute.getNodeValue();
						}

					}

				}

			}

			Attribute att = new Attribute(nome, type);

			String idOldParent = getParentNodeID(x);

			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				Structure structure = dataset.getStructure();

				Attributes atts = structure.getAttributes();

				atts.addAttribute(att);

				structure.setAttributes(atts);

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);
			}

		} else if (nodeName.equals("SubType")) {
			String nameParent = null;

			Node firstChild = x.getFirstChild();

			// ottengo il loro valore
			String value = getValue(firstChild);

			SubType subType = new SubType(value);

			// The name attribute of the enclosing element, normally the Attribute tag, selects
			// which dataset attribute receives the subtype.
			if (parentNode.hasAttributes()) {
				// recupero tutti gli attributi del padre
				NamedNodeMap attributes = parentNode.getAttributes();
				if (attributes != null) {
					for (int i = 0; i < attributes.getLength(); i++) {
						Node attribute = attributes.item(i);
						if (attribute.getNodeName().equals("name"))
							nameParent = attribute.getNodeValue();
					}
				}
			}

			String idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);

			if (o instanceof Dataset) {

				Dataset dataset = (Dataset) o;

				Structure structure = dataset.getStructure();

				Attributes atts = structure.getAttributes();

				// A matching attribute is removed from the list and added again after it has been
				// updated.
				for (int i = 0; i < atts.size(); i++) {

					Attribute att = atts.getAttribute(i);

					if (att.getName().equals(nameParent)) {

						atts.removeAttribute(att);

						att.setSubType(subType);

						atts.addAttribute(att);

					}

				}

				structure.setAttributes(atts);

				dataset.setStructure(structure);

				nodesMapping.put(idOldParent, dataset);

			}

		} else if (nodeName.equals("Parameter")) {
			// Same lookup as SubType, but the text is added to the matching attribute as a
			// Parameter.
			String nameParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			Parameter parameter = new Parameter(value);
			if (parentNode.hasAttributes()) {
				// recupero tutti gli attributi del padre
				NamedNodeMap attributes = parentNode.getAttributes();
				if (attributes != null) {
					for (int i = 0; i < attributes.getLength(); i++) {
						Node attribute = attributes.item(i);
						if (attribute.getNodeName().equals("name"))
							nameParent = attribute.getNodeValue();
					}
				}
			}
			String idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof Dataset) {
				Dataset dataset = (Dataset) o;
				Structure structure = dataset.getStructure();
				Attributes atts = structure.getAttributes();
				for (int i = 0; i < atts.size(); i++) {
					Attribute att = atts.getAttribute(i);
					if (att.getName().equals(nameParent)) {
						atts.removeAttribute(att);
						att.addParameter(parameter);
						atts.addAttribute(att);
					}
				}
				structure.setAttributes(atts);
				dataset.setStructure(structure);
				nodesMapping.put(idOldParent, dataset);
			}
		} else if (nodeName.equals("DataMiningSoftware")) {
			// Works like the Dataset element but for software: the name is set even if absent,
			// while href and title are set only when present.
			String nome = null;
			String href = null;
			String title = null;
			String idOldParent = null;
			if (x.hasAttributes()) {
				// recupero tutti gli attributi
				NamedNodeMap attributes = x.getAttributes();
				if (attributes != null) {
					for (int i = 0; i < attributes.getLength(); i++) {
						Node attribute = attributes.item(i);
						if (attribute.getNodeName().equals("name"))
							nome = attribute.getNodeValue();
						if (attribute.getNodeName().equals("href"))
							href = attribute.getNodeValue();
						if (attribute.getNodeName().equals("title"))
							title = attribute.getNodeValue();
					}
				}
			}
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				dms.setName(nome);
				if (href != null) {
					dms.setHref(href);
				}
				if (title != null) {
					dms.setTitle(title);
				}
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("Description")) {
			// Creates the Description that KindOfData, KindOfKnowledge, KindOfTechnique and
			// DrivingMethod fill, so it must come before them.
			Description description = new Description();
			String idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				dms.setDescription(description);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("KindOfData")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			KindOfData kod = new KindOfData(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Description description = dms.getDescription();
				description.setKindOfData(kod);
				dms.setDescription(description);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("KindOfKnowledge")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			KindOfKnowledge kok = new KindOfKnowledge(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Description description = dms.getDescription();
				description.setKindOfKnowledge(kok);
				dms.setDescription(description);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("KindOfTechnique")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			KindOfTechnique kot = new KindOfTechnique(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Description description = dms.getDescription();
				description.setKindOfTechnique(kot);
				dms.setDescription(description);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("DrivingMethod")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			DrivingMethod dm = new DrivingMethod(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Description description = dms.getDescription();
				description.setDrivingMethod(dm);
				dms.setDescription(description);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("Usage")) {
			// Creates the Usage that KindOfSoftware, Invocation, ManualPath, OutputFolder, Args,
			// HostName, DocumentationURL and a Usage-level Location fill, so it must come before
			// those tags.
			Usage usage = new Usage();
			String idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("KindOfSoftware")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			KindOfSoftware kos = new KindOfSoftware(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				usage.setKindOfSoftware(kos);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("Invocation")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			Invocation inv = new Invocation(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				usage.setInvocation(inv);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("ManualPath")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			ManualPath mp = new ManualPath(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				usage.setManualPath(mp);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("OutputFolder")) {
			String idOldParent = null;
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			OutputFolder outF = new OutputFolder(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				usage.setOutputFolder(outF);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("Args")) {
			Args args = new Args();
			String idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				usage.setArgs(args);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("Arg")) {
			String idOldParent = null;
			String nome = null;
			boolean stop = false;
			Arg arg = null;
			if (x.hasAttributes()) {
				// recupero tutti gli attributi
				NamedNodeMap attributes = x.getAttributes();
				if (attributes != null) {
					// Only the first "name" attribute creates the Arg. Type, default and mandatory
					// are read in a second pass, so their position relative to name does not
					// matter.
					for (int i = 0; i < attributes.getLength() && !stop; i++) {
						Node attribute = attributes.item(i);
						if (attribute.getNodeName().equals("name")) {
							nome = attribute.getNodeValue();
							arg = new Arg(nome);
							stop = true;
						}
					}
				}
				if (arg != null) {
					for (int i = 0; i < attributes.getLength(); i++) {
						Node attribute = attributes.item(i);
						if (attribute.getNodeName().equals("type")) {
							arg.setType(attribute.getNodeValue());
						} else if (attribute.getNodeName().equals("default")) {
							arg.setDefault(attribute.getNodeValue());
						} else if (attribute.getNodeName().equals("mandatory")) {
							arg.setMandatory(attribute.getNodeValue());
						}
					}
				}
			}
			// The element text becomes the Arg value; getValue gives null for an element with no
			// content or with content that starts on a new line.
			Node firstChild = x.getFirstChild();
			String value = getValue(firstChild);
			arg.setValue(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				Args args = usage.getArgs();
				args.addArg(arg);
				usage.setArgs(args);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("HostName")) {
			String idOldParent = null;
			// HostName and DocumentationURL wrap their text in a holder object before storing it
			// on the software's Usage.
			HostName hostName = new HostName();
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			hostName.setHostName(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				usage.setHostName(hostName);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("DocumentationURL")) {
			String idOldParent = null;
			DocumentationURL docURL = new DocumentationURL();
			Node firstChild = x.getFirstChild();
			// ottengo il loro valore
			String value = getValue(firstChild);
			docURL.setDocumentationURL(value);
			idOldParent = getParentNodeID(x);
			Object o = nodesMapping.get(idOldParent);
			if (o instanceof DataMiningSoftware) {
				DataMiningSoftware dms = (DataMiningSoftware) o;
				Usage usage = dms.getUsage();
				usage.setDocumentationURL(docURL);
				dms.setUsage(usage);
				nodesMapping.put(idOldParent, dms);
			}
		} else if (nodeName.equals("edge")) {
			/* EDGE PROCESSING */
			String sourceId = null;
			// dataset, model and dms hold the typed ends of this edge once the case below is
			// known.
			String targetId = null;
			Dataset dataset = null;
			Model model = null;
			DataMiningSoftware dms = null;
			// recupero tutti gli attributi
			if (x.hasAttributes()) {
				// Reads the edge's own id, source and target. An edge with no attributes stops the
				// whole translation with IllegalArgumentException.
				NamedNodeMap attributes = x.getAttributes();
				if (attributes != null) {
					for (int i = 0; i < attributes.getLength(); i++) {
						Node attribute = attributes.item(i);
						if (attribute.getNodeName().equals("id"))
							nomeEdge = attribute.getNodeValue();
						else if (attribute.getNodeName().equals("source"))
							sourceId = attribute.getNodeValue();
						else if (attribute.getNodeName().equals("target"))
							targetId = attribute.getNodeValue();
					}
				}
			} else {
				System.out.println("#ERROR: edge with no attributes");
				throw new IllegalArgumentException("Invalid conceptual model");
			}
			// Source and target are looked up among objects built from node elements. An end that
			// is unregistered, untyped or declared later in the document matches none of the three
			// cases below, and the edge is then only recorded in edges.
			Object sourceObj = nodesMapping.get(sourceId);
			Object targetObj = nodesMapping.get(targetId);
			Edge edge = new Edge(nomeEdge, sourceId, targetId);
			edges.add(edge);
			// Case 1, data into software: the data becomes an Input of the task that runs the
			// software. The Input either refers (idref) to an output or input already declared, or
			// is declared here as a new inputN.
			if (sourceObj instanceof DMSoftInput
					&& targetObj instanceof DataMiningSoftware) {
				String nameSource = null;
				if (sourceObj instanceof Model) {
					model = (Model) sourceObj;
					nameSource = model.getName();
				} else if (sourceObj instanceof Dataset) {
					dataset = (Dataset) sourceObj;
					nameSource = dataset.getName();
				}
				dms = (DataMiningSoftware) targetObj;
				Input input = new Input();
				boolean stop = false;
				// First search: an edge that feeds this data node from a software node, whose own
				// input edge holds a Task, leads to that producer. The producer's output with the
				// same Dataset (for dataset sources) or the same name becomes the reference. Case
				// 2 renames output data nodes to generated file names, so this connects a task to
				// a file that another task writes.
				for (Edge parentEdge : edges) {
					// Se l'oggetto è preso in output da un altro job
					if (parentEdge.getTarget().equals(sourceId)) {
						String parentSourceId = parentEdge.getSource();
						for (Edge grandParentEdge : edges) {
							if (grandParentEdge.getTarget()
									.equals(parentSourceId)
									&& nodesMapping.get(grandParentEdge.getID()) instanceof Task) {
								Task aus2 = (Task) nodesMapping
										.get(grandParentEdge.getID());
								Computation computation = aus2
										.getComputation();
								for (int k = 0; k < computation.sizeOutput(); k++) {
									Output output = computation.getOutput(k);
									Dataset datasetTemp = output.getDataset();
									if (dataset != null
											&& datasetTemp.equals(dataset)) {
										// Se il job di sorgente è un job di
										// data mining e l'input e' un dataset
										input.setIdref(output.getId());
										stop = true;
									} else if (datasetTemp.getName().equals(
											nameSource)) {
										// Se il job di sorgente è un job di
										// data mining e l'input è un model
										input.setIdref(output.getId());
										stop = true;
									}
								}
							}
						}
					}
				}
				// Second search: reuse an input already declared with an id by a listed task that
				// reads the same Dataset or, for model sources, a dataset with the same name, so
				// one source feeding several tasks is declared once. Transfer tasks have no
				// Computation and are passed over by the null check.
				if (!stop) { // Se l'input non è mai stato preso in input da un
								// altro job ma è sempre stato un input da
								// matreializzare come un dataset
					for (String taskID : listTaskID) {
						Task taskTemp = (Task) nodesMapping.get(taskID);
						Computation computationTemp = taskTemp.getComputation();
						for (int j = 0; computationTemp != null
								&& j < computationTemp.sizeInput(); j++) {
							Input inputTemp = computationTemp.getInput(j);
							if (inputTemp.getId() != null) {
								Dataset datasetTemp = inputTemp.getDataset();
								if (dataset != null && datasetTemp != null
										&& datasetTemp.equals(dataset)) {
									input.setIdref(inputTemp.getId());
									stop = true;
								} else if (dataset == null && datasetTemp != null
										&& datasetTemp.getName().equals(
												nameSource)) {
									input.setIdref(inputTemp.getId());
									stop = true;
								}
							}
						}
					}
				}
				// With no reference found, a fresh id is created; for example, the third such
				// input becomes input3. Only dataset sources copy their Dataset, href and title
				// onto it.
				if (input.getIdref() == null) {
					numInput++;
					String inputName = "input" + numInput;
					input.setId(inputName);
					if (dataset != null) {
						input.setDataset(dataset);
						if (dataset.getHref() != null)
							input.setHref(dataset.getHref());
						if (dataset.getTitle() != null)
							input.setTitle(dataset.getTitle());
					}
				}
				Task task = null;
				stop = false;
				String id2 = null;
				// Finds the first recorded edge into this software node. If an earlier edge
				// created the task, that edge's id maps to the Task. If the current edge is the
				// first, its id has no Task yet, task stays null, and the else branch creates one
				// keyed by this edge's id. This is how several input edges of one software share a
				// single task.
				for (int i = 0; i < edges.size() && !stop; i++) {
					Edge edgeTemp1 = edges.get(i);
					if (edgeTemp1.getTarget().equals(targetId)) {
						id2 = edgeTemp1.getID();
						task = (Task) nodesMapping.get(id2);
						stop = true;
					}
				}
				if (task != null) {
					Computation computation = task.getComputation();
					computation.addInput(input);

					/* to set the input type to assign */
					Program program = computation.getProgram();
					// The Program and its DataMiningSoftware were set when the else branch created
					// this task.
					DataMiningSoftware dmsTemp = program
							.getDataMiningSoftware();

					Usage usage = dmsTemp.getUsage();
					Args args = null;

					// A software with no Usage gets a new Usage and Args. An existing Usage may
					// still lack Args, which the null check before addArg covers.
					if (usage == null) {
						usage = new Usage();
						args = new Args();
					} else {
						args = usage.getArgs();
					}

					String value = null;
					String value2 = null;
					Node firstChildEdge = null;
					// Despite its name, firstChildEdge ends up as the edge's last element child,
					// whose text names the file role; an edge with no element child is rejected.
					NodeList childEdge = x.getChildNodes();
					if (childEdge != null) {
						for (int i = 0; i < childEdge.getLength(); i++)
							if (childEdge.item(i).getNodeType() == Node.ELEMENT_NODE) {
								firstChildEdge = childEdge.item(i);
							}
					}
					if (firstChildEdge == null) {
						System.out
								.println("ERRORE in '"
										+ nomeEdge
										+ "' : Indicare il tipo di file di input che si vuole ottenere!!!");
						System.out.println("ERRORE in '" + nomeEdge
								+ "' : Rivedere il modello concettuale");
						throw new IllegalArgumentException("Invalid conceptual model");
					}
					Node firstChild = firstChildEdge.getFirstChild();
					// Text that is empty or starts with a line feed (code point 10) adds no Arg,
					// and processing continues without error.
					if (firstChild != null
							&& firstChild.getNodeType() == Node.TEXT_NODE
							&& firstChild.getNodeValue().codePointAt(0) != 10) {
						value = firstChild.getNodeValue();
						value2 = EdgeMapping.getInputValue(value);
						if (value2 == null) {
							System.out
									.println("ERRORE in '" + nomeEdge
											+ "' : Tipo file di input errato!!!");
							System.out.println("ERRORE in '" + nomeEdge
									+ "' : Rivedere il modello concettuale");
							throw new IllegalArgumentException("Invalid conceptual model");
						} else {

							// EdgeMapping has already turned the role label into the argument
							// name. The Arg's value is the input's own id, or the referenced id
							// when the input reuses one.
							Arg arg = new Arg(value2);
							if (input.getIdref() == null)
								arg.setValue(input.getId());
							else
								arg.setValue(input.getIdref());

							if (args == null) {
								args = new Args();
							}
							args.addArg(arg);
							usage.setArgs(args);
							dmsTemp.setUsage(usage);
							program.setDataMiningSoftware(dmsTemp);
							computation.setProgram(program);
						}
					}

					task.setComputation(computation);
					nodesMapping.put(id2, task);
					// The source node is credited to this task only if no task has claimed it yet.
					// The list already exists because the edge that created the task stored one.
					if (!mappedNodes.contains(sourceId)) {
						mappedNodes.add(sourceId);
						Vector<String> listTaskNode = (Vector<String>) mapTaskNode
								.get(task.getName());
						listTaskNode.add(sourceId);
						mapTaskNode.put(task.getName(), listTaskNode);

					}
					if (!listTaskID.contains(id2)) {
						listTaskID.add(id2);
					}
					// Looks for the producing task: an edge into the source node, whose own source
					// is fed by an edge mapped to a Task. Without a producer, the link starts at
					// START.
					String from = null;
					boolean finished = false;
					for (int i = 0; i < edges.size() && !finished; i++) {
						Edge edge2 = edges.get(i);
						if (edge2.getTarget().equals(sourceId)) {
							for (int j = 0; j < edges.size() && !finished; j++) {
								Edge edgePadre = edges.get(j);
								if (edge2.getSource().equals(
										edgePadre.getTarget())) {
									Task aus2 = (Task) nodesMapping
											.get(edgePadre.getID());
									from = aus2.getName();
									finished = true;
								}
							}
						}
					}
					TaskLink taskLink = new TaskLink();
					if (from != null)
						taskLink.setFrom(from);
					else
						taskLink.setFrom("START");
					taskLink.setTo(task.getName());
					// Two infoEdge keys point to this edge, for example "sub_job1:input1" for the
					// task itself and "sub_job1_inputTransfer0:input1" for its input transfer,
					// where the suffix is the per-task count computed below.
					String keyEdge = null;
					if (input.getIdref() != null)
						keyEdge = task.getName() + ":" + input.getIdref();
					else
						keyEdge = task.getName() + ":" + input.getId();
					infoEdge.put(keyEdge, edge);

					/* Create input Transfer */
					Integer count = null;

					// The count starts at 0 for a task's first input and rises by one per later
					// input edge; for example, the second input edge of sub_job2 yields
					// sub_job2_inputTransfer1.
					if (!transferCountInput.containsKey(task.getName())) {
						count = new Integer(0);
						transferCountInput.put(task.getName(), count);
					} else {
						count = transferCountInput.get(task.getName());
						int valueCount = count.intValue();
						valueCount++;
						count = new Integer(valueCount);
						transferCountInput.put(task.getName(), count);
					}

					String nameRis_PRE = task.getName() + "_inputTransfer";
					String nameRis_POST = nameRis_PRE + count.intValue();

					if (input.getIdref() != null)
						keyEdge = nameRis_POST + ":" + input.getIdref();
					else
						keyEdge = nameRis_POST + ":" + input.getId();

					infoEdge.put(keyEdge, edge);

					/* Add Task links */
					if (!taskLinks.contains(taskLink))
						taskLinks.add(taskLink);

				} else { // Se l'oggetto è un dataset in input viene creato un
							// job e settati gli input
					numProgram++;
					// First input edge of this software: a new programN wraps the software and a
					// new sub_jobN task holds the input.
					String nomeProgram = "program" + numProgram;
					Program program = new Program(nomeProgram);

					// The Arg is attached to the software object itself, which the Program
					// receives afterwards.
					Usage usage = dms.getUsage();
					Args args = null;

					if (usage == null) {
						usage = new Usage();
						args = new Args();
					} else {
						args = usage.getArgs();
					}

					String value2 = null;
					Node firstChildEdge = null;
					NodeList childEdge = x.getChildNodes();
					if (childEdge != null) {
						for (int i = 0; i < childEdge.getLength(); i++)
							if (childEdge.item(i).getNodeType() == Node.ELEMENT_NODE) {
								firstChildEdge = childEdge.item(i);
							}
					}

					/*
					 * se non ho trovato un nodo figlio di tipo elemento vuol
					 * dire che non ho riempito l'etichetta
					 * "istance/edge/outNodeType" o e' errata
					 */
					if (firstChildEdge == null) {
						System.out.println("ERROR in '" + nomeEdge
								+ "' : input file type missing");
						throw new IllegalArgumentException("Invalid conceptual model");
					}
					Node firstChild = firstChildEdge.getFirstChild();
					if (firstChild != null
							&& firstChild.getNodeType() == Node.TEXT_NODE
							&& firstChild.getNodeValue().codePointAt(0) != 10) {
						String value = firstChild.getNodeValue();

						/* controlla la correttezza della label */
						value2 = EdgeMapping.getInputValue(value);
						if (value2 == null) {
							System.out
									.println("ERRORE in '" + nomeEdge
											+ "' : Tipo file di input errato!!!");
							System.out.println("ERRORE in '" + nomeEdge
									+ "' : Rivedere il modello concettuale");
							throw new IllegalArgumentException("Invalid conceptual model");
						} else {
							Arg arg = new Arg(value2);
							if (input.getIdref() == null)
								arg.setValue(input.getId());
							else
								arg.setValue(input.getIdref());
							if (args == null) {
								args = new Args();
							}
							args.addArg(arg);
							usage.setArgs(args);
							dms.setUsage(usage);
						}
					}
					// The software's href and title, when present, are copied onto the Program.
					program.setDataMiningSoftware(dms);
					if (dms.getHref() != null)
						program.setHref(dms.getHref());
					if (dms.getTitle() != null)
						program.setTitle(dms.getTitle());

					Computation computation = new Computation();
					computation.addInput(input);
					computation.setProgram(program);
					numTask++;
					String taskName = "sub_job" + numTask;
					task = new Task(taskName);
					task.setComputation(computation);
					// The task is stored under this edge's id; later input and output edges of the
					// same software find it there through the edges list.
					nodesMapping.put(nomeEdge, task);
					// Both ends of the edge are credited to the new task, each only if no task has
					// claimed it yet.
					Vector<String> listTaskNode = new Vector<String>();
					if (!mappedNodes.contains(sourceId)) {
						mappedNodes.add(sourceId);
						listTaskNode.add(sourceId);
					}
					if (!mappedNodes.contains(targetId)) {
						mappedNodes.add(targetId);
						listTaskNode.add(targetId);
					}
					mapTaskNode.put(task.getName(), listTaskNode);
					if (!listTaskID.contains(nomeEdge))
						listTaskID.add(nomeEdge);
					String keyEdge = null;
					if (input.getIdref() != null)
						keyEdge = task.getName() + ":" + input.getIdref();
					else
						keyEdge = task.getName() + ":" + input.getId();
					infoEdge.put(keyEdge, edge);

					/* Create input Transfer */
					Integer count = null;
					if (!transferCountInput.containsKey(task.getName())) {
						count = new Integer(0);
						transferCountInput.put(task.getName(), count);
					} else {
						count = transferCountInput.get(task.getName());
						int valueCount = count.intValue();
						valueCount++;
						count = new Integer(valueCount);
						transferCountInput.put(task.getName(), count);
					}
					String nameRis_PRE = task.getName() + "_inputTransfer";
					String nameRis_POST = nameRis_PRE + count.intValue();
					if (input.getIdref() != null)
						keyEdge = nameRis_POST + ":" + input.getIdref();
					else
						keyEdge = nameRis_POST + ":" + input.getId();
					infoEdge.put(keyEdge, edge);

					/* Add Task links */
					TaskLink taskLink = new TaskLink();
					// The first link of the whole plan starts at START. Otherwise the producer
					// search described above picks the predecessor, falling back to START.
					if (taskLinks.size() == 0) {
						taskLink.setFrom("START");
						taskLink.setTo(taskName);
					} else {
						String from = null;
						boolean finished = false;
						for (int i = 0; i < edges.size() && !finished; i++) {
							Edge edgeTemp1 = edges.get(i);
							if (edgeTemp1.getTarget().equals(sourceId)) {
								for (int j = 0; j < edges.size() && !finished; j++) {
									Edge edgePadre = edges.get(j);
									if (edgeTemp1.getSource().equals(
											edgePadre.getTarget())) {
										Task aus2 = (Task) nodesMapping
												.get(edgePadre.getID());
										from = aus2.getName();
										finished = true;
									}
								}
							}
						}
						if (from != null)
							taskLink.setFrom(from);
						else
							taskLink.setFrom("START");
						taskLink.setTo(taskName);
					}
					taskLinks.add(taskLink);
				}
			} else if (sourceObj instanceof DataMiningSoftware
					&& targetObj instanceof DMSoftInput) {
				// Case 2, software into data: declares an outputN on the software's task. The
				// output either goes to the data node's location through a TransferN task or, with
				// no location, is recorded under a "_resultTransferN" name.
				String id2 = null;
				dms = (DataMiningSoftware) sourceObj;
				if (targetObj instanceof Model) {
					model = (Model) targetObj;
				} else if (targetObj instanceof Dataset) {
					dataset = (Dataset) targetObj;
				}
				// The task is found through the first edge into the software node whose id maps to
				// a Task, so an input edge of that software must come earlier in the document.
				for (int i = 0; i < edges.size(); i++) {
					Edge edgeTemp = edges.get(i);
					if (edgeTemp.getTarget().equals(sourceId)) {
						Object o = nodesMapping.get(edgeTemp.getID());
						if (o instanceof Task) {
							id2 = edgeTemp.getID();
							break;
						}
					}
				}
				Task task = (Task) nodesMapping.get(id2);
				numOutput++;
				String nomeOutput = "output" + numOutput;
				Output output = new Output(nomeOutput);
				Computation computation = task.getComputation();
				/* Ho sempre uno e un solo program */
				Program program = computation.getProgram();
				/* uno o nessun data mining software */
				DataMiningSoftware dmsTemp = program.getDataMiningSoftware();
				/* nessuno o solo un usage */
				Usage usage = dmsTemp.getUsage();
				/* nessuno o solo un args */
				Args args = null;
				if (usage == null) {
					usage = new Usage();
					args = new Args();
				} else {
					args = usage.getArgs();
				}
				String value = null;
				String value2 = null;
				Node firstChildEdge = null;
				// As for inputs, the edge's last element child carries the file role, and an edge
				// without one is rejected.
				NodeList childEdge = x.getChildNodes();
				if (childEdge != null) {
					for (int i = 0; i < childEdge.getLength(); i++)
						if (childEdge.item(i).getNodeType() == Node.ELEMENT_NODE) {
							firstChildEdge = childEdge.item(i);
						}
				}
				/*
				 * se non ho trovato un nodo figlio di tipo elemento vuol dire
				 * che non ho riempito l'etichetta
				 * "istance/edge/outNodeType" o e' errata
				 */
				if (firstChildEdge == null) {
					System.out
							.println("ERRORE in '"
									+ nomeEdge
									+ "' : Indicare il tipo di file di output che si vuole ottenere!!!");
					System.out.println("ERRORE in '" + nomeEdge
							+ "' : Rivedere il modello concettuale");
					throw new IllegalArgumentException("Invalid conceptual model");
				}

				Node firstChild = firstChildEdge.getFirstChild();
				// The output label goes through getOutputValue, and the resulting Arg's value is
				// the output id, for example output2.
				if (firstChild != null
						&& firstChild.getNodeType() == Node.TEXT_NODE
						&& firstChild.getNodeValue().codePointAt(0) != 10) {
					value = firstChild.getNodeValue();
					/* controlla la correttezza della label */
					value2 = EdgeMapping.getOutputValue(value);
					if (value2 == null) {
						System.out.println("ERRORE in '" + nomeEdge
								+ "' : Tipo file di output errato!!!");
						System.out.println("ERRORE in '" + nomeEdge
								+ "' : Rivedere il modello concettuale");
						throw new IllegalArgumentException("Invalid conceptual model");
					} else {
						Arg arg = new Arg(value2);
						arg.setValue(output.getId());
						if (args == null) {
							args = new Args();
						}
						args.addArg(arg);
						usage.setArgs(args);
						dmsTemp.setUsage(usage);
						program.setDataMiningSoftware(dmsTemp);
						computation.setProgram(program);
					}
				}
				// The generated file name replaces the data node's name, so later edges that read
				// this node match it by name. For example, "OutputDataSet" gives
				// sub_job1_output2.arff and "OutputModel" gives sub_job1_model.model.
				String datasetOutName = null;

				/* setto il nome del file di output */
				if (value2.equals("OutputDataSet")) {
					datasetOutName = task.getName() + "_" + nomeOutput
							+ ".arff";
				} else if (value2.equals("OutputModel")) {
					datasetOutName = task.getName() + "_"
							+ ("model" + ".model");
				}
				String location = null;
				Dataset datasetAUS = new Dataset();
				// The target object is renamed and its location read; the Output gets a separate
				// Dataset that carries only the same name.
				if (dataset == null && model != null) {
					model.setName(datasetOutName);
					location = model.getLocation();
					nodesMapping.put(targetId, model);
				} else if (dataset != null && model == null) {
					dataset.setName(datasetOutName);

					location = dataset.getLocation();
					nodesMapping.put(targetId, dataset);
				}
				datasetAUS.setName(datasetOutName);
				output.setDataset(datasetAUS);
				computation.addOutput(output);
				task.setComputation(computation);
				nodesMapping.put(id2, task);
				if (!listTaskID.contains(id2))
					listTaskID.add(id2);
				/*
				 * controllo la presenza di una destinazione per l'output
				 * altrimenti creo un task innestato all'execution plan
				 */
				if (location != null && !location.equals("")) {
					// A non-empty location adds a TransferN task that copies the output there and
					// runs after the producing task. The edge id is remembered in
					// listEdgeTransfer.
					listEdgeTransfer.add(edge.getID());
					String from = task.getName();
					String To = null;
					// Creo il task
					numTransfer++;
					String nomeTransfer = "Transfer" + numTransfer;
					To = nomeTransfer;
					Task taskTransfer = new Task(nomeTransfer);
					DataTransfer dataTransfer = new DataTransfer();
					dataTransfer.setDest(location);
					Input input = new Input();
					input.setIdref(output.getId());
					dataTransfer.setInput(input);
					taskTransfer.setDataTransfer(dataTransfer);
					// Two entries are stored: edge id to transfer name, and transfer name to Task.
					// Case 3 reads them in that order to chain transfers.
					nodesMapping.put(nomeEdge, nomeTransfer);
					nodesMapping.put(nomeTransfer, taskTransfer);
					if (!mappedNodes.contains(targetId)) {
						mappedNodes.add(targetId);
						Vector<String> listTaskNode = new Vector<String>();
						listTaskNode.add(targetId);
						mapTaskNode.put(nomeTransfer, listTaskNode);
					}

					if (!listTaskID.contains(nomeTransfer))
						listTaskID.add(nomeTransfer);
					TaskLink taskLink = new TaskLink();
					taskLink.setFrom(from);
					taskLink.setTo(To);
					taskLinks.add(taskLink);
					String keyEdge = taskTransfer.getName() + ":"
							+ output.getId();
					infoEdge.put(keyEdge, edge);

				} else {
					/*
					 * creo un vector e ci inserisco il nome del nuovo job se
					 * non esiste ancora se esiste aggiungo nodesMapping il
					 * targetId dell'edge al vettore
					 */
					Integer count = null;
					// Without a location, the output is counted per task and the target node is
					// listed under a name such as sub_job1_resultTransfer0 for the first such
					// output. No task of that name is added to listTaskID here.
					if (!transferCount.containsKey(task.getName())) {
						count = new Integer(0);
						transferCount.put(task.getName(), count);
					} else {
						count = transferCount.get(task.getName());
						int valueCount = count.intValue();
						valueCount++;
						count = new Integer(valueCount);
						transferCount.put(task.getName(), count);
					}
					String nameRis_PRE = task.getName() + "_resultTransfer";
					String nameRis_POST = nameRis_PRE + count.intValue();
					if (!nodesMapping.containsKey(nameRis_POST)) {
						Vector<String> listTaskNode = new Vector<String>();
						listTaskNode.add(targetId);
						mapTaskNode.put(nameRis_POST, listTaskNode);
					} else {
						Vector<String> listTaskNode = (Vector<String>) mapTaskNode
								.get(nameRis_POST);
						listTaskNode.add(targetId);
						mapTaskNode.put(nameRis_POST, listTaskNode);
					}
					// For example, the key is "sub_job1_resultTransfer0:output1".
					String keyEdge = nameRis_POST + ":" + output.getId();
					infoEdge.put(keyEdge, edge);
				}

			} else if (sourceObj instanceof DMSoftInput
					&& targetObj instanceof DMSoftInput) {
				// Case 3, data into data: a TransferN task moves the source to the target's
				// location. Its input refers to whatever already provides the source: an earlier
				// transfer, a producing task's output or, failing both, the source dataset's href.
				listEdgeTransfer.add(edge.getID());
				DMSoftInput resultsSource = (DMSoftInput) sourceObj;
				DMSoftInput resultsTarget = (DMSoftInput) targetObj;
				String from = null;
				String To = null;
				// Creo il task
				numTransfer++;
				String nomeTransfer = "Transfer" + numTransfer;
				To = nomeTransfer;
				Task task = new Task(nomeTransfer);
				DataTransfer dataTransfer = new DataTransfer();
				dataTransfer.setDest(resultsTarget.getLocation());
				Input input = new Input();
				boolean stop = false;
				// Examines edges into the source node until a provider is found; stop ends both
				// this loop and the inner one.
				for (int i = 0; i < edges.size() && !stop; i++) {
					Edge edgeTemp = edges.get(i);
					if (edgeTemp.getTarget().equals(sourceId)) {
						/*
						 * controllo se e' un nodo TASK di sottomissione di dati
						 * all edp oppure no
						 */
						if (listEdgeTransfer.contains(edgeTemp.getID())) {
							// When the edge into the source node created a transfer, the new
							// transfer follows it and reuses that transfer's input reference.
							String nomeTransferPadre = (String) nodesMapping
									.get(edgeTemp.getID());
							Task aus2 = (Task) nodesMapping
									.get(nomeTransferPadre);
							from = aus2.getName();
							DataTransfer dataTransferTemp = aus2
									.getDataTransfer();
							Input inputTemp = null;
							if (dataTransferTemp != null) {
								inputTemp = dataTransferTemp.getInput();
								if (inputTemp != null) {
									input.setIdref(inputTemp.getIdref());
								}

								stop = true;
							}
						}

						/*
						 * cerco l'edge(edgePadre) che ha come source il target
						 * corrente(edgeFiglio) scorro il vector e cerco nel
						 * source di edgePadre
						 */
						for (int j = 0; j < edges.size() && !stop; j++) {
							// Otherwise, the edge feeding the source's producer leads to the
							// producing Task. Its output with the same name, or the same Dataset
							// for dataset sources, becomes the input.
							Edge edgePadre = edges.get(j);
							if (edgeTemp.getSource()
									.equals(edgePadre.getTarget())) {
								Task aus2 = (Task) nodesMapping.get(edgePadre
										.getID());
								from = aus2.getName();
								Computation computation = aus2
										.getComputation();
								for (int l = 0; l < computation.sizeOutput(); l++) {
									Output output = computation.getOutput(l);
									Dataset datasetTemp = output.getDataset();
									if (datasetTemp.getName().equals(
											resultsSource.getName())) {
										input.setIdref(output.getId());
										stop = true;
									}
									// non ho ancora gestito il transfer tra
									// model e model
									if (sourceObj instanceof Dataset)
										dataset = (Dataset) sourceObj;
									if (dataset != null
											&& datasetTemp.equals(dataset)) {
										input.setIdref(output.getId());
										stop = true;
									} else if (datasetTemp.getName().equals(
											resultsSource.getName())) {
										input.setIdref(output.getId());
										stop = true;
									}
								}
							}
						}
					}
				}
				// Without a provider, only a Dataset source is used, through its href. A Model
				// source gets a printed error and an input with no reference.
				if (!stop) {
					if (sourceObj instanceof Dataset) { // situazione
														// particolare per i
														// transfer
														// sottomessi ancor
														// prima di un
														// program
						dataset = (Dataset) sourceObj;
						if (dataset.getHref() != null)
							input.setHref(dataset.getHref());
					} else
						System.out
								.println("EPMSTranslate: ERRORE, la sorgente del Transfer deve essere un Dataset");
				}

				dataTransfer.setInput(input);
				task.setDataTransfer(dataTransfer);
				// Same pair of entries as in case 2, so a later data-to-data edge can chain onto
				// this transfer.
				nodesMapping.put(nomeEdge, nomeTransfer);
				nodesMapping.put(nomeTransfer, task);
				if (!mappedNodes.contains(targetId)) {
					mappedNodes.add(targetId);
					Vector<String> listTaskNode = new Vector<String>();
					listTaskNode.add(targetId);
					mapTaskNode.put(nomeTransfer, listTaskNode);

				}
				// The source node joins the target in the transfer's list only if no task has
				// claimed it yet.
				if (!mappedNodes.contains(sourceId)) {
					mappedNodes.add(sourceId);
					Vector<String> listTaskNode = (Vector<String>) mapTaskNode
							.get(nomeTransfer);
					if (listTaskNode == null)
						listTaskNode = new Vector<String>();
					listTaskNode.add(sourceId);
					mapTaskNode.put(nomeTransfer, listTaskNode);

				}

				if (!listTaskID.contains(nomeTransfer))
					listTaskID.add(nomeTransfer);
				// The link comes from the provider found above, or from START when there is none.
				TaskLink taskLink = new TaskLink();
				if (from != null)
					taskLink.setFrom(from);
				else
					taskLink.setFrom("START");
				taskLink.setTo(To);
				taskLinks.add(taskLink);

				// For example, the key is "Transfer2:output1" or "Transfer1:" followed by the
				// href. When idref is null and href is empty, keyEdge stays null, and HashMap
				// stores the edge under the null key.
				String keyEdge = null;
				if (input.getIdref() != null) {
					keyEdge = task.getName() + ":" + input.getIdref();
				} else if (!input.getHref().equals(""))
					keyEdge = task.getName() + ":" + input.getHref();

				infoEdge.put(keyEdge, edge);
			}
		}
		// ora devo fare il parsing per ogni figlio
		// recupero tutti i nodi figli
		NodeList children = x.getChildNodes();
		// Edge children are not recursed into; their element children carry the file role, which
		// was read above.
		if (!nodeName.equals("edge") && children != null) {

			for (int i = 0; i < children.getLength(); i++) {
				if (children.item(i).getNodeType() == Node.ELEMENT_NODE) {
					parse(children.item(i));
				}
			}
		}

	}

	/**
	 * Returns a node's text only when the node is a text node whose first character is not a line
	 * feed (code point 10). Null comes back for an element with no children or one whose content
	 * starts with a newline, such as indented child elements. Only the first child is read, so
	 * text split across several nodes is cut short.
	 */
	private String getValue(Node firstChild) {

		if (firstChild != null && firstChild.getNodeType() == Node.TEXT_NODE
				&& firstChild.getNodeValue().codePointAt(0) != 10) {

			return firstChild.getNodeValue();

		}

		return null;

	}

	/**
	 * Questo metodo cerca per un nodo il padre che appartiene alla categoria
	 * "node" posizionandosi con regressione nell'albero
	 * 
	 * @param x
	 * @return l'id del nodo "node" trovato
	 */
	private String getParentNodeID(Node x) {

		// Starts at x itself, so a "node" element returns its own id, and a "node" without an id
		// is passed over. x must lie inside a "node" that has an id; otherwise the walk reaches
		// the Document, whose parent is null, and a NullPointerException follows.
		if (x.getNodeName().equals("node")) {

			if (x.hasAttributes()) {
				NamedNodeMap attributes = x.getAttributes();
				if (attributes != null) {

					for (int i = 0; i < attributes.getLength(); i++) {

						Node attribute = attributes.item(i);

						if (attribute.getNodeName().equals("id")) {

							return attribute.getNodeValue();

						}

					}

				}

			}

		}

		return getParentNodeID(x.getParentNode());

	}

	/**
	 * Returns the field itself, filled by the latest run and keyed by task name; the next
	 * getExecutionPlan call replaces it rather than clearing it.
	 */
	public HashMap<String, Vector> getTaskNodesMapping() {

		return mapTaskNode;

	}

	/**
	 * Values are mixed: null, Dataset, Model, DataMiningSoftware, Task, or a transfer-task name
	 * String.
	 */
	public HashMap<String, Object> getIdNodeMapping() {

		return nodesMapping;

	}

	/**
	 * Keys follow "planName:reference", for example "sub_job1:input1" or "Transfer1:output1".
	 */
	public HashMap<String, Edge> getInfoEdge() {

		return infoEdge;

	}

}
