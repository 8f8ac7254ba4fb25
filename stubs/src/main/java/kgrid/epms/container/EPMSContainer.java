/* The example that does the GT4 container's part, and the start: it deploys EPMS as GT4 would from the
 * service's deployment descriptor and JNDI entry, makes each call as the container does, and runs a K-application. */
package kgrid.epms.container;

import java.io.File;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import kgrid.epms.service.impl.Consts;
import kgrid.epms.service.impl.EPMSFactoryService;
import kgrid.epms.service.impl.EPMSResource;
import kgrid.epms.service.impl.EPMSResourceHome;
import kgrid.epms.service.impl.EPMSService;
import kgrid.epms.service.impl.Utils;
import kgrid.epms.stubs.EPMSFactory.CreateResource;
import kgrid.epms.stubs.EPMSService.Parameters;
import kgrid.raems.stubs.RAEMSService.ExecutionParameters;

import org.apache.axis.MessageContext;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.message.addressing.AddressingHeaders;
import org.apache.axis.message.addressing.Constants;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.axis.server.AxisServer;
import org.globus.delegation.DelegationUtil;
import org.globus.wsrf.NotificationConsumerManager;
import org.globus.wsrf.NotifyCallback;
import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceContext;
import org.globus.wsrf.TopicListAccessor;
import org.globus.wsrf.container.ServiceHost;
import org.globus.wsrf.core.notification.ResourcePropertyValueChangeNotificationElementType;
import org.globus.wsrf.impl.security.descriptor.ClientSecurityDescriptor;
import org.oasis.wsn.Subscribe;
import org.oasis.wsn.TopicExpressionType;
import org.w3c.dom.Document;

public class EPMSContainer extends AxisServer {

    private SOAPService factoryService;
    private SOAPService instanceService;

    /**
     * Deploy EPMSFactoryService and EPMSService with their resource home
     */
    public EPMSContainer() throws Exception {
        // The services are held in fields and set on each message context by hand, not deployed
        // into the SimpleProvider from a deployment descriptor as the GT4 container does.
        super(new SimpleProvider());
        EPMSResourceHome home = new EPMSResourceHome();
        home.setResourceClass(EPMSResource.class.getName());
        home.setResourceKeyName("{" + Consts.EPMS_NAMESPACE + "}EPMSResourceKey");
        factoryService = new SOAPService();
        factoryService.setName("EPMSFactoryService");
        factoryService.setOption("instance", Consts.SERVICE_NAME);
        factoryService.setOption("home", home);
        instanceService = new SOAPService();
        instanceService.setName(Consts.SERVICE_NAME);
        instanceService.setOption("home", home);
    }

    /**
     * Make current a message context for the service, addressed to the target EPR when there is one
     */
    private void enter(SOAPService service, EndpointReferenceType target) throws Exception {
        // The GT4 container builds this context from an incoming SOAP request; here calls run in
        // this JVM, and only the target's To address and reference properties are set as request
        // addressing headers.
        MessageContext msgContext = new MessageContext(this);
        msgContext.setService(service);
        if (target != null) {
            AddressingHeaders headers = new AddressingHeaders();
            headers.setTo(target.getAddress());
            headers.setReferenceProperties(target.getProperties());
            msgContext.setProperty(Constants.ENV_ADDRESSING_REQUEST_HEADERS, headers);
        }
        setCurrentMessageContext(msgContext);
    }

    /**
     * EPMSFactoryService.createResource: the EPR of a new EPMS instance
     */
    public EndpointReferenceType createResource() throws Exception {
        enter(factoryService, null);
        try {
            return new EPMSFactoryService().createResource(new CreateResource()).getEndpointReference();
        } finally {
            // Clearing the current context after each call keeps a later call from seeing this
            // target.
            setCurrentMessageContext(null);
        }
    }

    /**
     * EPMSService.submitKApplication on the instance
     */
    public ExecutionParameters submitKApplication(EndpointReferenceType instance, Parameters parameters) throws Exception {
        enter(instanceService, instance);
        try {
            return new EPMSService().submitKApplication(parameters);
        } finally {
            setCurrentMessageContext(null);
        }
    }

    /**
     * The Subscribe operation of the instance: subscribe the consumer to the topic that the request names
     */
    public void subscribe(EndpointReferenceType instance, Subscribe request) throws Exception {
        ((TopicListAccessor) getResource(instance)).getTopicList().subscribe(request);
    }

    /**
     * The resource that a request to the instance addresses
     */
    public Resource getResource(EndpointReferenceType instance) throws Exception {
        enter(instanceService, instance);
        try {
            return ResourceContext.getResourceContext().getResource();
        } finally {
            setCurrentMessageContext(null);
        }
    }

    /**
     * Subscribe a callback to the LastOp topic of the instance
     */
    public void subscribeLastOp(EndpointReferenceType instance, NotifyCallback callback) throws Exception {
        Subscribe request = new Subscribe();
        request.setUseNotify(Boolean.TRUE);
        request.setConsumerReference(NotificationConsumerManager.getInstance().createNotificationConsumer(callback));
        TopicExpressionType topicExpression = new TopicExpressionType();
        topicExpression.setDialect("http://docs.oasis-open.org/wsn/2004/06/TopicExpression/Simple");
        topicExpression.setValue(Consts.RP_LASTOP);
        request.setTopicExpression(topicExpression);
        subscribe(instance, request);
    }

    /**
     * The client's delegation of its credential: there is no proxy certificate here, so none is handed
     */
    public static EndpointReferenceType delegateCredential() throws Exception {
        return DelegationUtil.delegate(ServiceHost.getBaseURL() + "DelegationFactoryService", null, null, 3600,
                false, new ClientSecurityDescriptor());
    }

    /**
     * The newest session folder
     */
    public static File lastSession() {
        File last = null;
        File[] sessions = new File(Consts.SESSION_PATH).listFiles();
        for (int i = 0; sessions != null && i < sessions.length; i++) {
            if (last == null || sessions[i].getName().compareTo(last.getName()) > 0)
                last = sessions[i];
        }
        return last;
    }

    public static void main(String[] args) throws Exception {
        Document model = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            model = factory.newDocumentBuilder().parse(new File(args[0]));
        } catch (Exception e) {
            System.out.println("usage: EPMSContainer <conceptual model file (GraphML)>");
            System.exit(1);
        }
        EPMSContainer container = new EPMSContainer();
        EndpointReferenceType credential = delegateCredential();
        EndpointReferenceType instance = container.createResource();
        System.out.println("EPMS instance: " + instance);
        container.subscribeLastOp(instance, new NotifyCallback() {
            public void deliver(List topicPath, EndpointReferenceType producer, Object message) {
                System.out.println("LastOp: " + ((ResourcePropertyValueChangeNotificationElementType) message)
                        .getResourcePropertyValueChangeNotification().getNewValue().get_any()[0].getValue());
            }
        });
        ExecutionParameters ep = container.submitKApplication(instance, new Parameters(model, credential));
        if (ep == null) {
            System.exit(1);
        }
        Utils.printDocument(ep.getExecutionPlanDoc());
        System.out.println();
        System.out.println("Plan saved in " + new File(lastSession(), "abstractExecutionPlan.xml"));
        System.exit(0);
    }
}
