/*
 * Drives an EPMSListener by setting values on the model topic of a RAEMS resource, then checks the
 * LastOp values the listener sets on an EPMS resource. Setup translates the sample model so the
 * listener gets the task-to-nodes, id-to-node and edge mappings, and it subscribes a
 * LastOpRecorder to the LastOp topic. The publish method feeds values in order and returns what
 * was recorded. The expectations show task names turned into node ids, input names into edge ids
 * and download URLs into node ids, plan messages passed through unchanged and unknown values
 * dropped.
 */
package kgrid.epms.service.impl;

import static org.junit.Assert.assertEquals;

import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import kgrid.epms.service.impl.tag.Edge;
import kgrid.raems.stubs.RAEMSService.ExecutionParameters;
import kgrid.raems.stubs.RAEMSService.RAEMSPortType;
import kgrid.raems.stubs.RAEMSService.RAEMSResource;

import org.globus.wsrf.NotificationConsumerManager;
import org.globus.wsrf.ResourceProperty;
import org.junit.Before;
import org.junit.Test;
import org.oasis.wsn.Subscribe;
import org.oasis.wsn.SubscribeResponse;
import org.xml.sax.InputSource;

public class EPMSListenerTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts from fresh resources and an
	 * empty recorder.
	 */
	EPMSResource resource = new EPMSResource();
	RAEMSResource raems = new RAEMSResource();
	LastOpRecorder lastOps = new LastOpRecorder();

	/**
	 * A listener on a RAEMS instance, for the sample model
	 */
	@Before
	public void listen() throws Exception {
		resource.initialize();
		// The recorder is subscribed before the listener is built, so it is in place for every
		// value the tests publish.
		resource.getTopicList().getTopic(Consts.RP_LASTOP)
				.subscribe(NotificationConsumerManager.getInstance().createNotificationConsumer(lastOps));
		EPMSTranslator translator = new EPMSTranslator();
		translator.getExecutionPlan(EPMSServiceTest.parse(new InputSource("src/test/resources/model.xml")));
		// The constructor subscribes to the RAEMS resource, as testSubscriptionFailed shows; the
		// instance is not kept because the tests reach it only through the published values.
		new EPMSListener(raems, resource, translator.getTaskNodesMapping(), translator.getIdNodeMapping(),
				translator.getInfoEdge());
	}

	/**
	 * Publish the values on the RAEMSModel topic, return the LastOp values they give
	 */
	String publish(String... values) {
		ResourceProperty model = (ResourceProperty) raems.getTopicList().getTopic(RAEMSResource.RP_MODEL);
		for (String value : values) {
			// Values are set at element 0 one after another; the result is the recorder's list in
			// List.toString form, such as "[a, b]".
			model.set(0, value);
		}
		return lastOps.values.toString();
	}

	@Test
	public void testTaskState() {
		// One task maps to two nodes here, so a single message yields two LastOp values, n0 first.
		assertEquals("[#STATE:n0$RUNNING, #STATE:n1$RUNNING]", publish("#STATE:sub_job1$RUNNING"));
	}

	@Test
	public void testEdgeState() {
		// Both the task's input and the transfer task's input named input1 map to edge e0, and the
		// transfer text is passed on as is.
		assertEquals("[#STATE:e0$ACTIVE EDGE, #STATE:e0$Source grid1 Destination grid2]",
				publish("#STATE:sub_job1:input1$ACTIVE EDGE",
						"#STATE:sub_job1_inputTransfer0:input1$Source grid1 Destination grid2"));
	}

	@Test
	public void testDownload() {
		// A second start for the same URL is expected with a null node, while the completion still
		// names n0; the text after the $ loses its leading space.
		assertEquals("[#STATE:n0$kds://kgrid.example.org/iris.xml download started, "
				+ "#STATE:n1$kds://other.example.org/J48.xml download started, "
				+ "#STATE:null$kds://kgrid.example.org/iris.xml download started, "
				+ "#STATE:n0$kds://kgrid.example.org/iris.xml download completed]",
				publish("#PREPROCESSING:Download started$ kds://kgrid.example.org/iris.xml",
						"#PREPROCESSING:Download started$ kds://other.example.org/J48.xml",
						"#PREPROCESSING:Download started$ kds://kgrid.example.org/iris.xml",
						"#PREPROCESSING:Download completed$ kds://kgrid.example.org/iris.xml"));
	}

	@Test
	public void testAvailableResources() {
		// The "resources:" prefix becomes "available resources=" and the value is reported on n1
		// only.
		assertEquals("[#STATE:n1$available resources=[software=J48] grid1 grid2]",
				publish("#PREPROCESSING:sub_job1$resources:[software=J48] grid1 grid2"));
	}

	@Test
	public void testError() {
		// The error is reported on n0 only, unlike the RUNNING state, which reaches both nodes of
		// sub_job1.
		assertEquals("[#STATE:n0$ERROR out of memory]", publish("#ERROR:sub_job1$out of memory"));
	}

	@Test
	public void testPlanMessages() {
		assertEquals("[Concrete Execution Plan successfully built, Concrete Execution Plan completed Successfully]",
				publish("Concrete Execution Plan successfully built", "Concrete Execution Plan completed Successfully"));
	}

	@Test
	public void testOtherValue() {
		publish("Mapping started");
		// An unrecognised value leaves LastOp at its initial NONE and sends no notification.
		assertEquals("NONE", resource.getLastOp());
		assertEquals(Arrays.asList(), lastOps.values);
	}

	@Test(expected = RemoteException.class)
	public void testSubscriptionFailed() throws Exception {
		// This port's subscribe always throws, and the RemoteException must leave the constructor;
		// the maps are empty because no translation is involved.
		new EPMSListener(new RAEMSPortType() {
			public void manageKExecution(ExecutionParameters parameters) {
			}

			public SubscribeResponse subscribe(Subscribe subscribe) throws RemoteException {
				throw new RemoteException("RAEMS unreachable");
			}
		}, resource, new HashMap<String, Vector>(), new HashMap<String, Object>(), new HashMap<String, Edge>());
	}
}
