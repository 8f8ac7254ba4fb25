/* Stand-in for GT4 Java WS Core, the container that hosts the service: in-process, no SOAP. */
package org.globus.wsrf.impl;

import java.util.Vector;

import javax.xml.namespace.QName;

import org.globus.wsrf.Topic;
import org.globus.wsrf.TopicList;
import org.globus.wsrf.TopicListAccessor;

/**
 * The topics of a resource
 */
public class SimpleTopicList implements TopicList {
    private Vector<Topic> topics = new Vector<Topic>();

    public SimpleTopicList(TopicListAccessor resource) {
    }

    public void addTopic(Topic topic) {
        topics.add(topic);
    }

    public Topic getTopic(QName name) {
        for (Topic topic : topics) {
            if (topic.getName().equals(name)) {
                return topic;
            }
        }
        return null;
    }
}
