package com.am.amlmobile.login.models;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A linkage notification's answer (its errors, as LinkageNotificationResponse reads them) with its success flag.
 */
public final class LoginResult extends LinkageNotificationResponse {

    /**
     * False when the reply omits "success".
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public final boolean isSuccess() {
        return success;
    }

}
