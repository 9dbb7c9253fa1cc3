/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. A protocol error of a transaction, with its error message.
 */
package org.emvco.threeds.core;

public class ProtocolErrorEvent {
    private final String sdkTransactionId;
    private final ProtocolErrorMessage errorMessage;

    public ProtocolErrorEvent(String sdkTransactionId, ProtocolErrorMessage errorMessage) {
        this.sdkTransactionId = sdkTransactionId;
        this.errorMessage = errorMessage;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public ProtocolErrorMessage getErrorMessage() {
        return errorMessage;
    }
}
