package com.belnevio.auth

import androidx.activity.ComponentActivity
import com.belnevio.InMobileException
import java.util.Properties

/**
 * Passkey (FIDO2) registration and authentication against the relying party's authenticator
 * server. create binds an instance to an Activity before it is started; setup, off the main
 * thread, checks the registration and the licence; outcomes reach the Callback.
 */
interface InMobileFIDO {

    @Throws(InMobileException::class, InterruptedException::class)
    fun setup()

    fun startRegistration(challenge: ByteArray, credentialUsername: String, credentialNameForDisplay: String)

    fun startAuthentication(challenge: ByteArray)

    interface Callback {
        fun registrationDidSucceed(response: ByteArray, sessionId: String)

        fun registrationDidFail(exception: InMobileException)

        fun authenticationDidSucceed(response: ByteArray, sessionId: String)

        fun authenticationDidFail(exception: InMobileException)
    }

    companion object {
        @JvmStatic
        @Throws(InMobileException::class)
        fun create(activity: ComponentActivity, callback: Callback): InMobileFIDO =
            InMobileFIDOImpl.create(activity, callback)
    }
}

/** A FIDO failure, with what caused it when there is one. */
class InMobileFidoException(
    message: String,
    errorCode: String,
    description: String,
    val metadata: Throwable? = null
) : InMobileException(message, errorCode, description) {
    companion object {
        fun illegalState(description: String) =
            InMobileFidoException("INMOBILEFIDO_ILLEGAL_STATE", "70001", description)

        fun serverError(description: String, metadata: Throwable? = null) =
            InMobileFidoException("INMOBILEFIDO_SERVER_ERROR", "70002", if (metadata != null) "$description: ${metadata.message}" else description, metadata)

        fun clientError(description: String) =
            InMobileFidoException("INMOBILEFIDO_CLIENT_ERROR", "70003", description)
    }
}

/** A property of inmobile.properties that must be present and not blank. */
internal fun Properties.getNonBlankProperty(key: String): String =
    getProperty(key)?.takeIf { it.isNotBlank() } ?: throw IllegalArgumentException("$key is missing or blank")
