/*
 * Wraps a profile reply that Gson fills from the keys profile and errors. The error list can be
 * replaced afterwards through its setter.
 */
package com.am.amlmobile.models;

import com.am.amlmobile.profile.models.Profile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse {
    @Expose
    @SerializedName("profile")
    private Profile profile;
    @Expose
    @SerializedName("errors")
    private List<ResponseError> responseErrors;

    public Profile getProfile() {
        return profile;
    }

    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

    /**
     * Replaces the whole error list with the given reference; it does not merge with the old list.
     */
    public void setResponseErrors(List<ResponseError> responseErrors) {
        this.responseErrors = responseErrors;
    }
}
