/* Stand-in for the WS-Notification and WS-ResourceFramework types that GT4 generates from their schemas. */
package org.oasis.wsn;

public class TopicExpressionType {
    private String dialect;
    private Object value;

    public void setDialect(String dialect) {
        this.dialect = dialect;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
