/*
 * Wraps a biometric failure in an InMobileException under code "1514", turning the numeric code
 * into its message and keeping both raw values.
 */
package com.belnevio

import com.belnevio.sse.utilities.BiometricUtil

class BiometricAuthException(biometricErrorCode: Int, biometricErrorMessage: CharSequence) :
    InMobileException(
        BiometricUtil.biometricErrorString(biometricErrorCode),
        "1514",
        biometricErrorMessage.toString()
    ) {
    val biometricErrorCode: Int = biometricErrorCode

    val biometricErrorMessage: CharSequence = biometricErrorMessage
}
