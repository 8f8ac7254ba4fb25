/* Stand-in for the WS-Notification and WS-ResourceFramework types that GT4 generates from their schemas. */
package org.oasis.wsn;

public class GetCurrentMessageResponse {
}
