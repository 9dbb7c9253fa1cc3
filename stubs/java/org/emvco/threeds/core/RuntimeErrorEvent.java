/*
 * Stand-in for the EMVCo 3-D Secure SDK API (org.emvco.threeds, not served by Maven Central), with
 * the members that the 3-D Secure 2 SDK (com.brirara) calls. A runtime error of the SDK: its code and message.
 */
package org.emvco.threeds.core;

public class RuntimeErrorEvent {
    private final String errorCode;
    private final String errorMessage;

    public RuntimeErrorEvent(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
