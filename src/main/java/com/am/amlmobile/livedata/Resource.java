package com.am.amlmobile.livedata;

import com.am.amlmobile.pillars.models.PillarLabelInfo;

/**
 * One result of a request as the profile screens observe it: loading (with the data held so far),
 * success or error. The HTTP status is 0 when no response arrived, and the correlation id is the
 * request's X-correlationId header. An error carries the label that the screen shows inline.
 */
public class Resource<T> {

    public enum Status { LOADING, SUCCESS, ERROR }

    private final Status status;
    private final int code;
    private final T data;
    private final String correlationId;
    private final PillarLabelInfo errorLabel;

    private Resource(Status status, int code, T data, String correlationId, PillarLabelInfo errorLabel) {
        this.status = status;
        this.code = code;
        this.data = data;
        this.correlationId = correlationId;
        this.errorLabel = errorLabel;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, 0, data, null, null);
    }

    public static <T> Resource<T> success(int code, T data, String correlationId) {
        return new Resource<>(Status.SUCCESS, code, data, correlationId, null);
    }

    public static <T> Resource<T> error(int code, T data, String correlationId, PillarLabelInfo errorLabel) {
        return new Resource<>(Status.ERROR, code, data, correlationId, errorLabel);
    }

    public Status getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public boolean isLoading() {
        return status == Status.LOADING;
    }

    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    public boolean isError() {
        return status == Status.ERROR;
    }

    /**
     * The error's text as shown inline: the label's subtitle (ServerErrorMessage adds its code).
     */
    public InlineError getInlineError() {
        return new InlineError(errorLabel);
    }

    public static class InlineError {
        private final PillarLabelInfo label;

        InlineError(PillarLabelInfo label) {
            this.label = label;
        }

        public String getTitle() {
            return label == null ? null : label.getTitle();
        }

        public String getMessage() {
            return label == null ? null : label.getSubtitle();
        }
    }
}
