/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. A protocol error message (EMV 3DS Error Message): code,
 * component, description, detail, the type of the message in error and the message version; the
 * 2.1.0 form carries the transaction id instead of component, type and version.
 */
package org.emvco.threeds.core;

public class ProtocolErrorMessage {
    private final String transactionId;
    private final String errorCode;
    private final String errorComponent;
    private final String errorDescription;
    private final String errorDetail;
    private final String errorMessageType;
    private final String messageVersion;

    public ProtocolErrorMessage(String transactionId, String errorCode, String errorDescription, String errorDetail) {
        this(transactionId, errorCode, null, errorDescription, errorDetail, null, null);
    }

    public ProtocolErrorMessage(String errorCode, String errorComponent, String errorDescription, String errorDetail,
                                String errorMessageType, String messageVersion) {
        this(null, errorCode, errorComponent, errorDescription, errorDetail, errorMessageType, messageVersion);
    }

    private ProtocolErrorMessage(String transactionId, String errorCode, String errorComponent, String errorDescription,
                                 String errorDetail, String errorMessageType, String messageVersion) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorComponent = errorComponent;
        this.errorDescription = errorDescription;
        this.errorDetail = errorDetail;
        this.errorMessageType = errorMessageType;
        this.messageVersion = messageVersion;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorComponent() {
        return errorComponent;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorMessageType() {
        return errorMessageType;
    }

    public String getMessageVersion() {
        return messageVersion;
    }
}
