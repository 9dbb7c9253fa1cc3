package com.am.amlmobile;

/**
 * The path is fixed and relative. origin and destination are flagged encoded, so callers must
 * pre-encode them.
 */
public interface DirectionsApi {
	/**
	 * Get walking time between 2 points.
	 */
	@retrofit2.v.f_2("/maps/api/directions/json")
	retrofit2.b_2<Object> getWalkingTime(
			@retrofit2.v.r("language") String languageCode,
			@retrofit2.v.r("mode") String mode,
			@retrofit2.v.r(value = "origin", encoded = true) String origin,
			@retrofit2.v.r(value = "destination", encoded = true) String destination);
}
