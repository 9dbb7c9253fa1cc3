/*
 * AmlException subtype with an error code enum whose only value is TOKEN_MISSING.
 */
package com.am.amlmobile.exceptions;

public class AkamaiException extends AmlException {

	public enum AkamaiErrorCode {
		TOKEN_MISSING
	}

	public void setErrorCode(AkamaiErrorCode errorCode) {
	}
}
