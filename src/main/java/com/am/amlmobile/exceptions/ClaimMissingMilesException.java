/*
 * AmlException for missed-mile claims. It adds an optional error code enum that is prefixed to the
 * base formatted message when set.
 */
package com.am.amlmobile.exceptions;

public class ClaimMissingMilesException extends AmlException {
	public static String ERROR_NAME = "CLAIM_MISSING_MILES_EXCEPTION";

	public enum ClaimMissingMilesErrorCode {
		APP_ERROR,
		UNEXPECTED_API_ERROR,
		SUBMITTED_ALREADY,
		CODE_SHARED_FLIGHT_025,
		CODE_SHARED_FLIGHT_322,
		BEFORE_30_DAYS_OF_ENROLLMENT,
		INVALID_ORIGIN_DESTINATION,
		INVALID_FLIGHT_INFO,
		WITHIN_60_DAYS,
		CREDITED_ALREADY
	}
	
	private ClaimMissingMilesErrorCode errorCode = null;
		
	public void setErrorCode(ClaimMissingMilesErrorCode errorCode){
		this.errorCode = errorCode;
	}

	public String getFormattedMessage(){
		String formattedMessage = super.getFormattedMessage();
		
		// Example: WITHIN_60_DAYS over the base "(E1) Failed" gives "[WITHIN_60_DAYS] (E1)
		// Failed". With no code set, the base string is returned unchanged.
		if (errorCode != null) formattedMessage = "[" + errorCode.name() + "] " + formattedMessage;
		
		return formattedMessage;
	}
}
