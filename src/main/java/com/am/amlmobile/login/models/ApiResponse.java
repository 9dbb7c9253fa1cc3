package com.am.amlmobile.login.models;

import com.am.amlmobile.models.ResponseError;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The member API's answer to the older login screens' encrypted requests: data when it was done,
 * else the errors (code and message).
 */
public class ApiResponse {

    @SerializedName("data")
    private JsonElement data;

    @SerializedName("errors")
    private List<ResponseError> errors;

    public JsonElement getData() {
        return data;
    }

    public List<ResponseError> getErrors() {
        return errors;
    }
}
