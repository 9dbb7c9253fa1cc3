/*
 * Forwards a miles lookup to the injected AfrMilesApi, covering route, trip type, ticket type and
 * airline. It enqueues the request so the result arrives through the given Retrofit callback.
 */
package com.am.amlmobile.api;

import com.am.amlmobile.AfrMilesApi;
import com.am.amlmobile.travellanding.models.AFRMiles;

import retrofit2.Callback;

public final class AfrApiService extends BaseApiService {
    private final AfrMilesApi api;

    public AfrApiService(AfrMilesApi afrService) {
        super();
        this.api = afrService;
    }

    public final void getMiles(Callback<AFRMiles> callback, String language, String origin, String destination, String tripType, String ticketType, String airline) {
        api.getMiles(language, origin, destination, tripType, ticketType, airline).enqueue(callback);

    }

}
