/* Stand-in for the WS-Notification and WS-ResourceFramework types that GT4 generates from their schemas. */
package org.oasis.wsn;

import org.apache.axis.message.addressing.EndpointReferenceType;

public class Subscribe {
    private Boolean useNotify;
    private EndpointReferenceType consumerReference;
    private TopicExpressionType topicExpression;

    /**
     * useNotify is write-only in this stub, while the generated WS-Notification bean also has a
     * getter.
     */
    public void setUseNotify(Boolean useNotify) {
        this.useNotify = useNotify;
    }

    public void setConsumerReference(EndpointReferenceType consumerReference) {
        this.consumerReference = consumerReference;
    }

    public EndpointReferenceType getConsumerReference() {
        return consumerReference;
    }

    public void setTopicExpression(TopicExpressionType topicExpression) {
        this.topicExpression = topicExpression;
    }

    public TopicExpressionType getTopicExpression() {
        return topicExpression;
    }
}
