package com.am.amlmobile.api;

import com.am.amlmobile.DirectionsApi;
import com.am.amlmobile.di.BaseNetworkModule;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the client of the walking-directions service. Its host is the maps service, or the server
 * that the aml.api.baseUrl setting names.
 */
public class ApiBuilder {

    static final String DIRECTIONS_BASE_URL = "https://maps.googleapis.com";

    public DirectionsApi build() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BaseNetworkModule.API_BASE_URL, DIRECTIONS_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DirectionsApi.class);
    }
}
