/*
 * The error body of a failed call: a list of details, each with a code, a title and a text
 * (value). Empty when no detail carries any of them.
 */
package errormodel;

import java.io.Serializable;
import java.util.List;

public class ErrorModel implements Serializable {
    private List<ErrorDetail> details;

    public List<ErrorDetail> getDetails() {
        return details;
    }

    public void setErrorDetails(List<ErrorDetail> details) {
        this.details = details;
    }

    /** The code of the first detail that carries one (what the screens report to analytics), or null. */
    public String errorCode() {
        if (details == null) {
            return null;
        }
        for (ErrorDetail detail : details) {
            if (detail != null && detail.code != null) {
                return detail.code;
            }
        }
        return null;
    }

    public boolean isEmpty() {
        if (details == null) {
            return true;
        }
        for (ErrorDetail detail : details) {
            if (detail != null && (detail.code != null || detail.title != null || detail.value != null)) {
                return false;
            }
        }
        return true;
    }

    public static class ErrorDetail implements Serializable {
        private String code;
        private String title;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
