package com.am.amlmobile.login.models;

/**
 * An encrypted request as the member API takes it: the payload (the encrypted query string) and
 * the key it was encrypted with (itself encrypted for the server).
 */
public class ApiRequest {
    public final String payload;
    public final String key;

    public ApiRequest(String payload, String key) {
        this.payload = payload;
        this.key = key;
    }
}
