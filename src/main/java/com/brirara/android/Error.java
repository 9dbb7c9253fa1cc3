/*
 * The SDK's error codes, reported in runtime errors and SDK exceptions with their descriptions.
 */
package com.brirara.android;

enum Error {

    GENERIC_SDK_ERROR("1001", "Generic SDK error"),
    DEVICE_INFORMATION_ENCRYPTION_FAILURE("1002", "Device information could not be encrypted"),
    NETWORK_ERROR("1003", "The server could not be reached"),
    INVALID_RESPONSE("1004", "The server's response is not valid");

    private final String code;
    private final String description;

    Error(String code, String description) {
        this.code = code;
        this.description = description;
    }

    String getCode() {
        return code;
    }

    String getDescription() {
        return description;
    }
}
