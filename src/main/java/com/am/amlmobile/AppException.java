package com.am.amlmobile;

/**
 * A failure of the app's own logic that a screen is expected to handle (e.g. a session check that
 * cannot run).
 */
public class AppException extends Exception {

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
