/*
 * Gson maps a JSON body carrying "success" and "errors" keys onto this holder, and callers read
 * the error list back through the getter and setter pair.
 */
package com.am.amlmobile.login.models;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    /**
     * Stays null when the parsed body has no "errors" key, so callers must check it before
     * iterating.
     */
    @SerializedName("errors")
    @Expose
    private List<ResponseError> responseErrors = null;

    /**
     * 
     * @return
     *     The responseErrors
     */
    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    /**
     * 
     * @param responseErrors
     *     The errors
     */
    public void setResponseErrors(List<ResponseError> responseErrors) {
        this.responseErrors = responseErrors;
    }

}
