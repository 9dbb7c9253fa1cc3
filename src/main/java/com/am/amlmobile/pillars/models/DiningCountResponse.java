/*
 * Holds the Gson-mapped reply of a dining count request: the "count" value kept as text and any
 * "errors" entries, where only the error list can be replaced through a setter afterwards.
 */
package com.am.amlmobile.pillars.models;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiningCountResponse {

    @Expose
    @SerializedName("count")
    private String count;
    @Expose
    @SerializedName("errors")
    private List<ResponseError> responseErrors;

    public String getCount() {
        return count;
    }

    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    public void setResponseErrors(List<ResponseError> responseErrors) {
        this.responseErrors = responseErrors;
    }
}
