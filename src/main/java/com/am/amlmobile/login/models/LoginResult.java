package com.am.amlmobile.login.models;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LoginResult {

    /**
     * False when the reply omits "success".
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    /**
     * An empty list when the reply has no "errors" key; an explicit JSON null still replaces it.
     */
    @SerializedName("errors")
    @Expose
    private List<ResponseError> responseErrors = new ArrayList<>();

    public final boolean isSuccess() {
        return success;
    }

    public final List<ResponseError> getResponseErrors() {
        return responseErrors;
    }

}
