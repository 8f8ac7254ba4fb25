/*
 * Runs the EPMS service end to end inside EPMSContainer. Class setup creates one instance,
 * subscribes a recorder to its LastOp topic and submits the sample model once with a delegated
 * credential. Most tests then inspect the shared result, the stored resource, the saved plan file
 * and the recorded LastOp sequence. The other tests create their own instances to cover a missing
 * model, a model with no graph and a credential EPR that delegation never issued. The parse and
 * xpath helpers are shared with the listener and translator tests.
 */
package kgrid.epms.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import kgrid.epms.container.EPMSContainer;
import kgrid.epms.service.impl.exception.SystemPermissionException;
import kgrid.epms.stubs.EPMSService.Parameters;
import kgrid.raems.stubs.RAEMSService.ExecutionParameters;

import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.globus.wsrf.container.ServiceHost;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class EPMSServiceTest {
	static EPMSContainer container;
	static EndpointReferenceType credential, instance;
	static Document model;
	static ExecutionParameters ep;
	static LastOpRecorder lastOps = new LastOpRecorder();

	static Document parse(InputSource source) throws Exception {
		// The factory is not namespace aware by default, so elements and attributes are matched by
		// their names as written, prefixes included.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
	}

	static String xpath(Document doc, String expression) throws Exception {
		// Returns the string value of the result; an expression that selects nothing gives an
		// empty string, not null.
		return XPathFactory.newInstance().newXPath().evaluate(expression, doc);
	}

	/**
	 * Submit the sample model to a new instance, as the start does
	 */
	@BeforeClass
	public static void submitSample() throws Exception {
		container = new EPMSContainer();
		credential = EPMSContainer.delegateCredential();
		instance = container.createResource();
		// Subscribing before the submit is what lets the recorder see the values of the run.
		container.subscribeLastOp(instance, lastOps);
		model = parse(new InputSource("src/test/resources/model.xml"));
		ep = container.submitKApplication(instance, new Parameters(model, credential));
	}

	@Test
	public void testCreateResource() throws Exception {
		EndpointReferenceType epr = container.createResource();
		// The factory hands out EPRs whose address is the container base URL followed by
		// EPMSService.
		assertEquals(ServiceHost.getBaseURL() + "EPMSService", epr.getAddress().toString());
		EPMSResource resource = (EPMSResource) container.getResource(epr);
		assertEquals("NONE", resource.getLastOp());
	}

	@Test
	public void testSubmitKApplication() throws Exception {
		Document plan = ep.getExecutionPlanDoc();
		// The trailing slash lets each check append a relative step below the Computation element.
		String job = "//Task[@name='sub_job1']/Computation/";
		assertEquals("input1", xpath(plan, job + "Input/@id"));
		assertEquals("input1", xpath(plan, job + "Program//Arg[@name='InputTrainingSet']"));
		assertEquals("output1", xpath(plan, job + "Output/@id"));
		assertEquals("output1", xpath(plan, job + "Program//Arg[@name='OutputModel']"));
		assertEquals("/home/globus/kgrid/models", xpath(plan, "//Task[@name='Transfer1']/DataTransfer/@dest"));
		assertEquals("output1", xpath(plan, "//Task[@name='Transfer1']/DataTransfer/Input/@idref"));
		// The links are in document order, in the from>to form built by EPMSTranslatorTest.links.
		assertEquals("START>sub_job1 sub_job1>Transfer1 Transfer1>END ", EPMSTranslatorTest.links(plan));

		EPMSResource resource = (EPMSResource) container.getResource(instance);
		// assertSame requires the resource to hold the very Document objects that were given and
		// returned.
		assertSame(model, resource.getModel());
		assertSame(plan, resource.getPlan());
		File saved = new File(EPMSContainer.lastSession(), "abstractExecutionPlan.xml");
		// The saved abstract plan is read back from the newest session folder, and its second Task
		// must be sub_job1.
		assertEquals("sub_job1", xpath(parse(new InputSource(saved.getPath())), "//Task[2]/@name"));
		// The plan must carry a credential EPR other than the client's, compared by string form.
		assertFalse(credential.toString().equals(ep.getEprCredential().toString()));
	}

	@Test
	public void testFollowTheRun() {
		String[] expected = { "Concrete Execution Plan successfully built", "#STATE:n0$RUNNING", "#STATE:n1$RUNNING",
				"#STATE:e0$ACTIVE EDGE", "#STATE:n0$DONE", "#STATE:n1$DONE", "#STATE:n2$RUNNING",
				"#STATE:e1$ACTIVE EDGE", "#STATE:n2$DONE", "Concrete Execution Plan completed Successfully" };
		// Only the main instance has the recorder, so extra instances created by other tests
		// cannot add to this sequence, whatever order JUnit runs the tests in.
		assertArrayEquals(expected, lastOps.values.toArray());
	}

	@Test
	public void testConceptualModelNotReceived() throws Exception {
		EndpointReferenceType other = container.createResource();
		// A null model gives no execution parameters and an error LastOp instead of an exception.
		assertNull(container.submitKApplication(other, new Parameters(null, credential)));
		assertEquals("#ERROR: Conceptual model not received", ((EPMSResource) container.getResource(other)).getLastOp());
	}

	@Test
	public void testTranslationFailed() throws Exception {
		// With no graph element the translator gives no plan (see testNoGraph), which shows up
		// here as a Translation failed LastOp.
		Document noGraph = parse(new InputSource(new StringReader("<graphml><nodes/></graphml>")));
		EndpointReferenceType other = container.createResource();
		assertNull(container.submitKApplication(other, new Parameters(noGraph, credential)));
		assertEquals("#ERROR: Translation failed", ((EPMSResource) container.getResource(other)).getLastOp());
	}

	@Test(expected = SystemPermissionException.class)
	public void testCredentialNeverIssued() throws Exception {
		// This EPR points at the delegation address but was never returned by a delegate call, so
		// the submit must refuse it with SystemPermissionException.
		EndpointReferenceType unknown = new EndpointReferenceType(new Address(ServiceHost.getBaseURL() + "DelegationService"));
		container.submitKApplication(container.createResource(), new Parameters(model, unknown));
	}
}
