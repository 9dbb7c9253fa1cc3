/*
 * AmlException for profile failures, with an optional APP_ERROR, SYSTEM_ERROR or SERVER_ERROR
 * code.
 */
package com.am.amlmobile.exceptions;

public class ProfileException extends AmlException {
	public static String ERROR_NAME = "PROFILE_EXCEPTION";

	public enum ProfileErrorCode {
		APP_ERROR,
		SYSTEM_ERROR,
		SERVER_ERROR,
	}
	
	private ProfileErrorCode errorCode = null;
		
	public void setErrorCode(ProfileErrorCode errorCode){
		this.errorCode = errorCode;
	}

	public String getFormattedMessage(){
		String formattedMessage = super.getFormattedMessage();
		
		// When a code is set, its name goes in brackets in front of the base message, for example
		// "[SERVER_ERROR] (E1) Failed".
		if (errorCode != null) formattedMessage = "[" + errorCode.name() + "] " + formattedMessage;
		
		return formattedMessage;
	}

}
