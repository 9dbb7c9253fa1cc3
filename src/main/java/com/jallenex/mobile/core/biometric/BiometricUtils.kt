/*
 * Lists biometric authentication outcomes, each with an integer code in apiCode. Success is 0, and
 * the unknown and unsupported states use negative codes.
 */
package com.jallenex.mobile.core.biometric

class BiometricUtils {
    enum class BiometricAuthenticationStatus(val apiCode: Int) {
        BIOMETRIC_SUCCESS(0),
        BIOMETRIC_STATUS_UNKNOWN(-1),
        BIOMETRIC_ERROR_UNSUPPORTED(-2),
        BIOMETRIC_ERROR_HW_UNAVAILABLE(1),
        BIOMETRIC_ERROR_NONE_ENROLLED(11),
        BIOMETRIC_ERROR_NO_HARDWARE(12),
        BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED(15);
    }
}
