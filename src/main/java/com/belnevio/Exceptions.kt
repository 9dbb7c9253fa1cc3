package com.belnevio

/**
 * The SDK's error: a short message naming the failure, its numeric code (as text) and a readable
 * cause.
 */
open class InMobileException(
    message: String,
    val errorCode: String,
    val errorCause: String
) : Exception(message) {
    override fun toString(): String = "${javaClass.simpleName}($message, code=$errorCode, cause=$errorCause)"
}

/** A required argument is missing or invalid. */
class InvalidParameterException(message: String, errorCode: String, cause: String) :
    InMobileException(message, errorCode, cause)

/** The feature is not in the licence the SDK's server issued for this device. */
class SDKLicenseException(message: String, errorCode: String, cause: String) :
    InMobileException(message, errorCode, cause)

/** The device has not been registered with the SDK's server. */
class SdkNotRegisteredException(message: String, errorCode: String, cause: String) :
    InMobileException(message, errorCode, cause)
