/*
 * Stand-in for the ForgeRock Android SDK (not served): a WebAuthn ceremony that the authenticator
 * refused, with the FIDO error code.
 */
package org.forgerock.android.auth.exception;

import com.google.android.gms.fido.fido2.api.common.ErrorCode;

public class WebAuthnResponseException extends Exception {
    private final ErrorCode errorCode;

    public WebAuthnResponseException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
