/*
 * AmlException for DataPower failures, carrying an optional error code and a PillarLabelInfo
 * payload that are both null until set. The code can be read through getErrorCode. When the code
 * is present, it appears in brackets in front of getFormattedMessage.
 */
package com.am.amlmobile.exceptions;

import com.am.amlmobile.pillars.models.PillarLabelInfo;

public class DataPowerException extends AmlException {
	public static String ERROR_NAME = "DATA_POWER_EXCEPTION";

	public enum DataPowerErrorCode {
		RU_USER_LOGIN,
		ACCESS_TOKEN_MISSING,
		INVALID_PIN,
		INVALID_USERNAME,
		INVALID_MEMBERSHIP_NUMBER,
		INVALID_ACCOUNT_INFO,
		INACTIVE_ACCOUNT,
		LOCKED_ACCOUNT,
		NO_BACKSIDE_ERROR,
		AKAMAI_TOKEN_MISSING,
		AKAMAI_TOKEN_ERROR,
		SERVER_ERROR,
		EMPTY_LOGIN_INFO,
        INVALID_USERNAME_FORMAT,
        UNEXPECTED_ERROR
	}
	
	private DataPowerErrorCode errorCode = null;
	/**
	 * Extra data for whoever handles the exception; it is set separately from the code and has no
	 * effect on the formatted message.
	 */
	private PillarLabelInfo payload = null;
		
	public void setErrorCode(DataPowerErrorCode errorCode){
		this.errorCode = errorCode;
	}

	public String getFormattedMessage(){
		String formattedMessage = super.getFormattedMessage();
		
		// Example: INVALID_PIN with message "Bad PIN" and no code or detail gives "[INVALID_PIN]
		// Bad PIN".
		if (errorCode != null) formattedMessage = "[" + errorCode.name() + "] " + formattedMessage;
		
		return formattedMessage;
	}

	public PillarLabelInfo getPayload() {
		return payload;
	}

	public DataPowerErrorCode getErrorCode() {
		return errorCode;
	}

	public void setPayload(PillarLabelInfo payload) {
		this.payload = payload;
	}

}
