/*
 * Holds a claim submission result as mapped by Gson: a success flag and the list of ResponseError
 * entries that ClaimMissingMilesError turns into display messages.
 */
package com.am.amlmobile.tools.claimmissingmiles.submission;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClaimMissingMilesResponse {

    /**
     * Both fields have defaults, so a response that omits them reads as failed with an empty error
     * list rather than a null one.
     */
    @SerializedName("success")
    @Expose
    private boolean success = false;
    @SerializedName("errors")
    @Expose
    private List<ResponseError> responseErrors = new ArrayList<>();

    /**
     * @return The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * @return The errors
     */
    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    /**
     * @param responseErrors The errors
     */
    public void setResponseErrors(List<ResponseError> responseErrors) {
        this.responseErrors = responseErrors;
    }
}
