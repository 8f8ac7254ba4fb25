/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf;

import javax.xml.namespace.QName;

public interface TopicList {
    public void addTopic(Topic topic);

    /**
     * Find the topic with the given name, null if there is none
     */
    public Topic getTopic(QName name);
}
