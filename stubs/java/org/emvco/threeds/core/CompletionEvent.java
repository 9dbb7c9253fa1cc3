/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. The end of a challenge: the transaction and its status (Y
 * authenticated, N not).
 */
package org.emvco.threeds.core;

public class CompletionEvent {
    private final String sdkTransactionId;
    private final String transactionStatus;

    public CompletionEvent(String sdkTransactionId, String transactionStatus) {
        this.sdkTransactionId = sdkTransactionId;
        this.transactionStatus = transactionStatus;
    }

    public String getSdkTransactionId() {
        return sdkTransactionId;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }
}
