/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. What the 3DS server's authentication response hands to the
 * challenge: the transaction ids, the ACS reference number and signed content, and the requestor
 * app's URL.
 */
package org.emvco.threeds.core;

public class ChallengeParameters {
    private final String serverTransactionId;
    private final String acsTransactionId;
    private final String acsRefNumber;
    private final String acsSignedContent;
    private final String requestorAppUrl;

    public ChallengeParameters(String serverTransactionId, String acsTransactionId, String acsRefNumber,
                               String acsSignedContent, String requestorAppUrl) {
        this.serverTransactionId = serverTransactionId;
        this.acsTransactionId = acsTransactionId;
        this.acsRefNumber = acsRefNumber;
        this.acsSignedContent = acsSignedContent;
        this.requestorAppUrl = requestorAppUrl;
    }

    public String getServerTransactionId() {
        return serverTransactionId;
    }

    public String getAcsTransactionId() {
        return acsTransactionId;
    }

    public String getAcsRefNumber() {
        return acsRefNumber;
    }

    public String getAcsSignedContent() {
        return acsSignedContent;
    }

    public String getRequestorAppUrl() {
        return requestorAppUrl;
    }
}
