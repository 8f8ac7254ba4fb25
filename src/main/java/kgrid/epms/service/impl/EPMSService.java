/*
 * Takes a submitted conceptual model through to execution for the EPMS resource addressed by the
 * current request. submitKApplication first builds a session: a timestamp ID, delegated client
 * credentials and a session directory readable and writable by everyone. It then stores the model
 * on the resource, gets an abstract execution plan from EPMSTranslator and stores that too. Next
 * it creates a fresh RAEMS instance through the RAEMS factory on this host and container port, and
 * attaches an EPMSListener so RAEMS notifications reach the resource's LastOp property. Finally it
 * saves the plan into the session directory and hands plan and credentials to RAEMS.
 */
package kgrid.epms.service.impl;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import kgrid.epms.service.impl.exception.SystemPermissionException;
import kgrid.epms.service.impl.utils.Security;
import kgrid.epms.service.impl.utils.Session;
import kgrid.epms.stubs.EPMSService.Parameters;
import kgrid.raems.stubs.RAEMSFactory.CreateResource;
import kgrid.raems.stubs.RAEMSFactory.CreateResourceResponse;
import kgrid.raems.stubs.RAEMSFactory.RAEMSFactoryPortType;
import kgrid.raems.stubs.RAEMSFactory.service.RAEMSFactoryServiceAddressingLocator;
import kgrid.raems.stubs.RAEMSService.ExecutionParameters;
import kgrid.raems.stubs.RAEMSService.RAEMSPortType;
import kgrid.raems.stubs.RAEMSService.service.RAEMSServiceAddressingLocator;

import org.apache.axis.message.addressing.Address;
import org.apache.axis.message.addressing.EndpointReferenceType;
import org.apache.axis.types.URI;
import org.apache.xml.serialize.DOMSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.globus.wsrf.NoSuchResourceException;
import org.globus.wsrf.ResourceContext;
import org.w3c.dom.Document;

/**
 * EPMS knowledge-driven service
 */
public class EPMSService implements Consts {
    /**
     * Replaced by createSession on every submission and read afterwards for the session ID and
     * delegated credentials, so it holds the latest session.
     */
    private Session session = null; //session associated to the operation

    /**
     * Retrieve a stateful resource reference from the container
     */
    private EPMSResource getResource() throws RemoteException {

        Object resource = null;

        // get the resource
        try {
            // The resource is the one addressed by the endpoint reference of the current request;
            // any lookup failure becomes a RemoteException with an empty message and the cause
            // attached.
            resource = ResourceContext.getResourceContext().getResource();

        } catch (Exception e) {
            throw new RemoteException("", e);
        }

        // interpret the resource as an EPMSResource
        return (EPMSResource) resource;
    }

    /**
     * Submit a conceptual model
     * 
     * @param parameters the request parameters
     * @throws RemoteException
     */
    public ExecutionParameters submitKApplication(Parameters parameters) throws RemoteException {

        try {

            EndpointReferenceType eprCredential = parameters.getEprCredential(); 
            // The session must exist first, because the execution parameters use its delegated
            // credentials and the plan is saved under its directory.
            createSession(eprCredential);
            Document conceptualModel = null;
            EPMSResource resource = getResource();

            // Here the error is only printed, because there is no resource whose LastOp could
            // carry it.
            if (resource == null) {
                String message = "#ERROR: Resource not found";
                Utils.print(message);
                return null;
            }

            // The instanceof test is also false for null, so a missing model takes the else
            // branch, which publishes the error through LastOp and returns null.
            if (parameters.getConceptualModel() instanceof Document) {
                conceptualModel = parameters.getConceptualModel();
                resource.setModel(conceptualModel);
                // creo l'oggetto per interfacciarmi con l'EPMS
                EPMSTranslator epmsTranslate = new EPMSTranslator();
                // genero l'abstract Execution Plan
                Document executionPlanDoc = epmsTranslate.getExecutionPlan(conceptualModel);
                // A null plan means translation failed; writing the error to LastOp notifies
                // subscribers of that topic.
                if (executionPlanDoc == null) {
                    String message = "#ERROR: Translation failed";
                    resource.setLastOp(message);
                    Utils.print(message);
                    return null;
                } else {
                    resource.setPlan(executionPlanDoc);

                    // costruisco i parametri di esecuzione
                    ExecutionParameters ep = new ExecutionParameters();
                    // RAEMS gets the delegated credential reference held by the session, not the
                    // one that came with the request.
                    ep.setEprCredential(session.getClientCredentials());
                    ep.setExecutionPlanDoc(executionPlanDoc);

                    // ottengo la reference al servizio RAEMS che mi esegue
                    // l'abstract Execution Plan
                    // Locating the Resource Allocation Management Service

                    RAEMSFactoryServiceAddressingLocator factoryLocator = new RAEMSFactoryServiceAddressingLocator();
                    RAEMSServiceAddressingLocator instanceLocator = new RAEMSServiceAddressingLocator();

                    // The RAEMS factory is looked up in this same container: HOST_IP, the
                    // container port, then the RAEMS_FACTORY path.
                    String raemsFactoryURI = "https://" + Utils.HOST_IP + ":" + CONTAINER_PORT + "/"
                            + RAEMS_FACTORY;

                    EndpointReferenceType factoryRaemsEPR = new EndpointReferenceType();
                    factoryRaemsEPR.setAddress(new Address(raemsFactoryURI));
                    // Here I have the EPR of the Factory

                    RAEMSFactoryPortType raemsFactory = factoryLocator
                            .getRAEMSFactoryPortTypePort(factoryRaemsEPR);

                    // Creating RAEMS Instance
                    CreateResourceResponse createResponse = raemsFactory.createResource(new CreateResource());
                    // Every submission creates its own RAEMS instance and talks to it through this
                    // endpoint reference.
                    EndpointReferenceType instanceRaemsEPR = createResponse.getEndpointReference();
                    RAEMSPortType raems = instanceLocator.getRAEMSPortTypePort(instanceRaemsEPR);

                    // The listener subscribes in its constructor, so it is registered before
                    // execution is started below. It uses the translator's task, node and edge
                    // mappings to turn RAEMS names into plan node IDs.
                    new EPMSListener(raems, resource, epmsTranslate.getTaskNodesMapping(), epmsTranslate
                            .getIdNodeMapping(), epmsTranslate.getInfoEdge());
                    try {
                        // The session ID already ends with "/", so the file name is appended
                        // directly; if saving fails, it is only printed and submission goes on.
                        saveDocument(executionPlanDoc, SESSION_PATH + session.getSessionID() +
                        		"/abstractExecutionPlan.xml");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Execution starts on the instance port, not on the factory.
                    raems.manageKExecution(ep);// not the RAEMS factory

                    return ep;
                }

            } else {
                String message = "#ERROR: Conceptual model not received";
                resource.setLastOp(message);
                Utils.print(message);
                return null;
            }

        } catch (RemoteException e) {
            // Remote failures are printed and rethrown to the caller.
            Utils.print(e.getMessage());
            throw e;
        } catch (URI.MalformedURIException e) {
            // Address and locator errors are only printed, so the method falls through and returns
            // null.
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Save a DOM document to an XML file
     * 
     * @param doc
     * @param fileName
     * @throws IOException
     */

    private void saveDocument(Document doc, String fileName) throws IOException {
        String finalFileName = "";

        // A name without the suffix gets it, for example "plan" becomes "plan.xml".
        if (fileName.endsWith(".xml"))
            finalFileName = fileName;
        else
            finalFileName = fileName + ".xml";

        PrintWriter pw = new PrintWriter(new FileWriter(finalFileName));
        DOMSerializer ser = new XMLSerializer(pw,
                new OutputFormat(doc, "UTF-8", true));
        // The writer is closed in finally, so it is released even when serialization throws.
        try {
            ser.serialize(doc);
        } finally {
            pw.close();
        }
    }

    /**
     * Returns null until createSession has run at least once.
     */
    Session getSession() {
        return session;
    }
    
    /**
     * Create the session 
     * @param eprCredential the client credential
     * @throws SystemPermissionException
     * @throws NoSuchResourceException
     */
    private void createSession(EndpointReferenceType eprCredential) 
		throws SystemPermissionException, NoSuchResourceException {

    	File f = null;
    	try {
    		// Milliseconds since the epoch plus a slash, for example "1700000000000/", so the ID
    		// forms one directory level under SESSION_PATH.
    		String sessionID = System.currentTimeMillis() + "/";
    		Utils.print("Instanciating the new resource");
    		session = new Session(getResource());
    		Utils.print("Setting the session id " + sessionID);
    		session.setSessionID(sessionID);
    		Utils.print("Setting the credentials");
    		// Security.delegateCredential is called with this host and container port and the
    		// client's credential reference.
    		session.setClientCredentials(Security.delegateCredential(Utils.HOST_IP, CONTAINER_PORT, eprCredential));
    		Utils.print("Creating the new file " + SESSION_PATH + session.getSessionID());
    		f = new File(SESSION_PATH + session.getSessionID());
    		Utils.print("Creating the new directory " + SESSION_PATH + session.getSessionID());
    		// mkdirs also creates any missing parent directories under SESSION_PATH.
    		f.mkdirs();
    		Utils.print("Directory created");
    	} catch (NoSuchResourceException ex) {
    		// A missing resource is passed on unchanged; any other failure is wrapped below as a
    		// permission error.
    		throw ex;
    	} catch (Exception ex) {
    		throw new SystemPermissionException("Cannot create folder " + session + "\n" +
    				ex.getMessage());
    	}

    	// The second argument false applies the permission to every user, not only the owner; a
    	// false result stops with an exception.
    	if (!f.setWritable(true, false)) {
    		throw new SystemPermissionException("Cannot change folder permission: +w");
    	}
    	if (!f.setReadable(true, false)) {
    		throw new SystemPermissionException("Cannot change folder permission: +r");
    	}
    }

}
