/*
 * Holds two Retrofit responses for the same body type, each set and read independently; either
 * stays null until its setter runs.
 */
package com.am.amlmobile.login.models;

import retrofit2.Response;

public class ResponseHolder<T> {
    private Response<T> dpResponse;
    private Response<T> apiMgmtResponse;

    public Response<T> getApiMgmtResponse() {
        return apiMgmtResponse;
    }

    public Response<T> getDpResponse() {
        return dpResponse;
    }

    public void setApiMgmtResponse(Response<T> apiMgmtResponse) {
        this.apiMgmtResponse = apiMgmtResponse;
    }

    public void setDpResponse(Response<T> dpResponse) {
        this.dpResponse = dpResponse;
    }
}
