/*
 * Abstract base for the app's checked exceptions. It holds a code, a message and a detail, which
 * all start empty and are combined into one display string.
 */
package com.am.amlmobile.exceptions;

public abstract class AmlException extends Exception {
	protected String code = "";
	protected String message = "";
	protected String detail = "";


	// Getter
	
	public String getDetail() {
		return detail;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Example: code "E1", message "Failed" and detail "x" give "(E1) Failed|x". An empty code or
	 * detail leaves its part out.
	 */
	public String getFormattedMessage(){
		String formattedMessage = "";
		
		if (!getCode().isEmpty()) formattedMessage += "(" + getCode() + ") ";
		formattedMessage += message;
		if (!getDetail().isEmpty()) formattedMessage += "|" + getDetail();
		
		return formattedMessage;
	}

	// Setter
	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	};
	
}
