/*
 * Declares one Retrofit GET request that fetches search-option miles data as an AFRMiles object
 * from a file name built out of six dotted path values.
 */
package com.am.amlmobile;

import com.am.amlmobile.travellanding.models.AFRMiles;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AfrMilesApi {
    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL, so
     * any path on the base URL is dropped.
     */
    @GET("/afr/searchpanel/searchoptions/{language}.{origin}.{destination}.{tripType}.{ticketType}.{airline}.json")
    Call<AFRMiles> getMiles(@Path("language") String language, @Path("origin") String origin,
                            @Path("destination") String destination,
                            @Path("tripType") String tripType,
                            @Path("ticketType") String ticketType, @Path("airline") String airline);
}
