/*
 * Stand-in for the ForgeRock Android SDK (not served): the journey service refused the request; the
 * message is its JSON body.
 */
package org.forgerock.android.auth;

public class AuthenticationException extends Exception {
    private final int statusCode;

    public AuthenticationException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
