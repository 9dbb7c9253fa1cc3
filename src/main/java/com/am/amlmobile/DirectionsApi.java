/*
 * Asks for a route between two points. The path starts with a slash, so it replaces any path on
 * the base URL.
 */
package com.am.amlmobile;

public interface DirectionsApi {
	/**
	 * Get walking time between 2 points.
	 */
	@retrofit2.http.GET("/maps/api/directions/json")
	retrofit2.Call<Object> getWalkingTime(
			@retrofit2.http.Query("language") String languageCode,
			@retrofit2.http.Query("mode") String mode,
			@retrofit2.http.Query(value = "origin", encoded = true) String origin,
			@retrofit2.http.Query(value = "destination", encoded = true) String destination);
}
