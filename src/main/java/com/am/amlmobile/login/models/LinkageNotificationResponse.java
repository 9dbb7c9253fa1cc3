package com.am.amlmobile.login.models;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The member service's answer to a social-linkage notification; its errors, when there are any,
 * explain why the notification failed.
 */
public class LinkageNotificationResponse {
    @Expose
    @SerializedName("errors")
    private List<ResponseError> responseErrors = new ArrayList<>();

    public List<ResponseError> getResponseErrors() {
        return responseErrors;
    }
}
