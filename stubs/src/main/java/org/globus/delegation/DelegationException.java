/* Stand-in for GT4's delegation service: keeps delegated credentials in memory; no certificate is made or checked. */
package org.globus.delegation;

public class DelegationException extends Exception {
    public DelegationException(String message) {
        super(message);
    }
}
