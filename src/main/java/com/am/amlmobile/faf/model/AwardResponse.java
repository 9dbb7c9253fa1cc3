package com.am.amlmobile.faf.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of an award search: the awards found, or the errors (code and message) that stopped
 * it. errors stays null when there are none.
 */
public class AwardResponse {

    @SerializedName("awards") private List<AwardOption> awards;
    @SerializedName("errors") private List<Error> errors;

    public List<AwardOption> getAwards() {
        if (awards == null) {
            awards = new ArrayList<>();
        }
        return awards;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public static class Error {
        @SerializedName("code") private String code;
        @SerializedName("message") private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
