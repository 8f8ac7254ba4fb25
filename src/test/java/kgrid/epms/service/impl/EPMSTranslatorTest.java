/*
 * Builds small GraphML conceptual models from string helpers, translates each one with
 * EPMSTranslator, and checks the resulting plan through XPath and its task links. Nodes are
 * datasets, algorithms or models, and edges carry labels such as train, test, dataset or model.
 * The checks cover how inputs, outputs, jobs and transfers are numbered, which branches end in a
 * transfer task, and the START and END links around them. The translator's task-to-nodes mapping
 * is read after getExecutionPlan, the same mapping EPMSListener is given.
 */
package kgrid.epms.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.util.Vector;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class EPMSTranslatorTest {
	/**
	 * A fresh translator per test, since JUnit makes a new instance for each.
	 */
	EPMSTranslator translator = new EPMSTranslator();

	/**
	 * The task links of a plan, as "from>to " each
	 */
	static String links(Document plan) {
		String ris = "";
		// Links are read in document order, so the expected strings also fix the order in which
		// the translator writes them; a plan without links gives an empty string.
		NodeList links = plan.getElementsByTagName("TaskLink");
		for (int i = 0; i < links.getLength(); i++) {
			Element link = (Element) links.item(i);
			ris += link.getAttribute("ep:from") + ">" + link.getAttribute("ep:to") + " ";
		}
		return ris;
	}

	static String node(String id, String type, String content) {
		// For example, node("n2", "model", "") gives <node id="n2"><data
		// key="type">model</data></node>; any content follows the type data.
		return "<node id=\"" + id + "\"><data key=\"type\">" + type + "</data>" + content + "</node>";
	}

	static String edge(String id, String source, String target, String label) {
		// Nothing is escaped, so ids and labels must not hold quotes or angle brackets.
		return "<edge id=\"" + id + "\" source=\"" + source + "\" target=\"" + target + "\"><data key=\"label\">"
				+ label + "</data></edge>";
	}

	static String dataset(String name) {
		return "<Dataset name=\"" + name + "\" href=\"kds://kgrid.example.org/" + name + ".xml\"/>";
	}

	static String algorithm(String name) {
		return "<DataMiningSoftware name=\"" + name + "\"/>";
	}

	Document plan(String graph) throws Exception {
		// Wraps the fragments in a graph element inside graphml; testNoGraph leaves the graph
		// element out.
		Document model = EPMSServiceTest.parse(new InputSource(new StringReader("<graphml><graph>" + graph
				+ "</graph></graphml>")));
		return translator.getExecutionPlan(model);
	}

	@Test
	public void testOutputWithoutLocation() throws Exception {
		Document plan = plan(node("n0", "dataset", dataset("iris")) + node("n1", "algorithm", algorithm("J48"))
				+ node("n2", "model", "") + edge("e0", "n0", "n1", "train") + edge("e1", "n1", "n2", "model"));
		// A model node without a location gives no transfer task, so sub_job1 links straight to
		// END and no DataTransfer appears, yet the mapping still keeps a result-transfer entry
		// pointing at n2.
		assertEquals("START>sub_job1 sub_job1>END ", links(plan));
		assertEquals("0", EPMSServiceTest.xpath(plan, "count(//DataTransfer)"));
		Vector<String> nodes = new Vector<String>();
		nodes.add("n2");
		assertEquals(nodes, translator.getTaskNodesMapping().get("sub_job1_resultTransfer0"));
	}

	@Test
	public void testChainedAlgorithms() throws Exception {
		Document plan = plan(node("n0", "dataset", dataset("iris")) + node("n1", "algorithm", algorithm("Filter"))
				+ node("n2", "dataset", "") + node("n3", "algorithm", algorithm("J48"))
				+ edge("e0", "n0", "n1", "dataset") + edge("e1", "n1", "n2", "dataset") + edge("e2", "n2", "n3", "train"));
		// The middle dataset has no href, so sub_job2 reads output1 of sub_job1 by idref, and the
		// links chain the two jobs.
		assertEquals("output1", EPMSServiceTest.xpath(plan, "//Task[@name='sub_job2']/Computation/Input/@idref"));
		assertEquals("START>sub_job1 sub_job1>sub_job2 sub_job2>END ", links(plan));
	}

	@Test
	public void testTwoSavedBranches() throws Exception {
		String location = "<data key=\"location\">/home/globus/out</data>";
		Document plan = plan(node("n0", "dataset", dataset("a")) + node("n1", "algorithm", algorithm("J48"))
				+ node("n2", "model", location) + node("n3", "dataset", dataset("b"))
				+ node("n4", "algorithm", algorithm("KMeans")) + node("n5", "model", location.replace("out", "out2"))
				+ edge("e0", "n0", "n1", "train") + edge("e1", "n1", "n2", "model") + edge("e2", "n3", "n4", "dataset")
				+ edge("e3", "n4", "n5", "model"));
		// Each branch that ends in a located model gets its own transfer, numbered in branch
		// order, so Transfer2 carries the second location, out2.
		assertEquals("/home/globus/out2", EPMSServiceTest.xpath(plan, "//Task[@name='Transfer2']/DataTransfer/@dest"));
		// The START, job and transfer links of both branches come first, then both END links.
		assertEquals("START>sub_job1 sub_job1>Transfer1 START>sub_job2 sub_job2>Transfer2 Transfer1>END Transfer2>END ",
				links(plan));
	}

	@Test
	public void testTrainAndTestSets() throws Exception {
		Document plan = plan(node("n0", "dataset", dataset("train")) + node("n1", "dataset", dataset("test"))
				+ node("n2", "algorithm", algorithm("J48")) + edge("e0", "n0", "n2", "train")
				+ edge("e1", "n1", "n2", "test"));
		// The edge labelled test gives the second input, input2, and binds it to the InputTestSet
		// argument.
		assertEquals("kds://kgrid.example.org/test.xml", EPMSServiceTest.xpath(plan, "//Input[@id='input2']/@href"));
		assertEquals("input2", EPMSServiceTest.xpath(plan, "//Arg[@name='InputTestSet']"));
	}

	@Test
	public void testDatasetTransfer() throws Exception {
		Document plan = plan(node("n0", "dataset", dataset("iris"))
				+ node("n1", "dataset", "<data key=\"location\">/data</data>") + edge("e0", "n0", "n1", "dataset"));
		// Dataset to located dataset gives one transfer and no computation task, copying the kds
		// href to /data.
		assertEquals("/data", EPMSServiceTest.xpath(plan, "//Task[@name='Transfer1']/DataTransfer/@dest"));
		assertEquals("kds://kgrid.example.org/iris.xml", EPMSServiceTest.xpath(plan, "//DataTransfer/Input/@href"));
		assertEquals("START>Transfer1 Transfer1>END ", links(plan));
	}

	@Test
	public void testModelInput() throws Exception {
		Document plan = plan(node("n0", "model", "") + node("n1", "algorithm", algorithm("J48"))
				+ edge("e0", "n0", "n1", "model"));
		// A model node with no href still becomes input1 and is bound to InputModel by its edge
		// label.
		assertEquals("input1", EPMSServiceTest.xpath(plan, "//Task[@name='sub_job1']/Computation/Input/@id"));
		assertEquals("input1", EPMSServiceTest.xpath(plan, "//Arg[@name='InputModel']"));
	}

	@Test
	public void testModelOfAnAlgorithmWithTwoInputs() throws Exception {
		Document plan = plan(node("n0", "dataset", dataset("train")) + node("n1", "dataset", dataset("test"))
				+ node("n2", "algorithm", algorithm("J48")) + node("n3", "model", "")
				+ node("n4", "algorithm", algorithm("Evaluate")) + edge("e0", "n0", "n2", "train")
				+ edge("e1", "n1", "n2", "test") + edge("e2", "n2", "n3", "model") + edge("e3", "n3", "n4", "model"));
		// Output numbering stays at 1 even though sub_job1 had two inputs, and sub_job2 reads that
		// output.
		assertEquals("output1", EPMSServiceTest.xpath(plan, "//Task[@name='sub_job2']/Computation/Input/@idref"));
		assertEquals("START>sub_job1 sub_job1>sub_job2 sub_job2>END ", links(plan));
	}

	@Test
	public void testDatasetAfterModelInput() throws Exception {
		Document plan = plan(node("n0", "model", "") + node("n1", "algorithm", algorithm("J48"))
				+ node("n2", "dataset", dataset("iris")) + node("n3", "algorithm", algorithm("KMeans"))
				+ edge("e0", "n0", "n1", "model") + edge("e1", "n2", "n3", "dataset"));
		// Input numbers run across branches: the first branch's model is input1, so the dataset in
		// the second branch is input2.
		assertEquals("kds://kgrid.example.org/iris.xml",
				EPMSServiceTest.xpath(plan, "//Task[@name='sub_job2']/Computation/Input[@id='input2']/@href"));
	}

	@Test
	public void testNoGraph() throws Exception {
		// A model without a graph element gives a null plan instead of an exception.
		assertNull(translator.getExecutionPlan(EPMSServiceTest.parse(new InputSource(new StringReader("<graphml/>")))));
	}
}
