package com.am.amlmobile.mlc2;

/**
 * An error of the member sign-in service (MLC 2.0), reported to the crash log with the trace id of
 * the request that failed.
 */
public class MLCError extends Exception {

    private String errorMessage;
    private String correlationId;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    @Override
    public String getMessage() {
        return correlationId == null ? errorMessage : errorMessage + " (trace " + correlationId + ")";
    }
}
