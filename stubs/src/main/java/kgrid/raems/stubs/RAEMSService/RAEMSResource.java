/* Stand-in for RAEMS, the Knowledge Grid service that maps an abstract execution plan onto grid machines and runs it: in-process, it runs nothing and only publishes the steps of the plan. */
package kgrid.raems.stubs.RAEMSService;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.globus.wsrf.Resource;
import org.globus.wsrf.ResourceProperty;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;
import org.globus.wsrf.impl.ResourcePropertyTopic;
import org.globus.wsrf.impl.SimpleResourceProperty;
import org.globus.wsrf.impl.SimpleTopicList;
import org.oasis.wsn.Subscribe;
import org.oasis.wsn.SubscribeResponse;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A RAEMS instance: runs an execution plan, publishing each step as the value
 * of its RAEMSModel resource property
 */
public class RAEMSResource implements RAEMSPortType, Resource, TopicListAccessor {
    public static final QName RP_MODEL = new QName("http://grid.deis.unical.it/kgrid/RAEMSService", "RAEMSModel");

    private ResourcePropertyTopic modelRP;
    private TopicList topicList;

    public RAEMSResource() {
        ResourceProperty model = new SimpleResourceProperty(RP_MODEL);
        model.add("NONE");
        modelRP = new ResourcePropertyTopic(model);
        topicList = new SimpleTopicList(this);
        topicList.addTopic(modelRP);
    }

    public TopicList getTopicList() {
        return topicList;
    }

    public SubscribeResponse subscribe(Subscribe subscribe) throws RemoteException {
        return topicList.subscribe(subscribe);
    }

    /**
     * Run the plan: each named task in document order, with its inputs as active edges
     */
    public void manageKExecution(ExecutionParameters parameters) throws RemoteException {
        publish("Concrete Execution Plan successfully built");
        NodeList tasks = parameters.getExecutionPlanDoc().getElementsByTagName("Task");
        for (int i = 0; i < tasks.getLength(); i++) {
            Element task = (Element) tasks.item(i);
            String name = task.getAttribute("name");
            if (name.equals("")) {
                continue;
            }
            publish("#STATE:" + name + "$RUNNING");
            NodeList inputs = task.getElementsByTagName("Input");
            for (int j = 0; j < inputs.getLength(); j++) {
                Element input = (Element) inputs.item(j);
                String id = input.getAttribute("id");
                if (id.equals("")) {
                    id = input.getAttribute("idref");
                }
                if (id.equals("")) {
                    id = input.getAttribute("href");
                }
                publish("#STATE:" + name + ":" + id + "$ACTIVE EDGE");
            }
            publish("#STATE:" + name + "$DONE");
        }
        publish("Concrete Execution Plan completed Successfully");
    }

    private void publish(String value) {
        modelRP.set(0, value);
    }
}
