/*
 * Declares a suspendable contract that mostly turns requests into opaque ByteArray payloads
 * instead of taking a server URL. Generate methods produce byte arrays, handlePayload takes an
 * opaque byte array and returns a map, and the networking property exposes a separate suspendable
 * networking contract. Binding methods (init, unRegister, the registration and device-token
 * payloads, isRegistered) are grouped between the BINDING markers. Every method declares
 * InMobileException through @Throws.
 */
package com.belnevio

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.MMEConstants.DISCLOSURES
import com.belnevio.MMEConstants.MLEventType

interface MMESuspendable {

    /**
     * Read-only property; implementations decide whether each read returns the same networking
     * instance.
     */
    val networking: MMENetworkingSuspendable

    /**
     * Same whitebox lifecycle as the controller contract, but the item key parameter is called
     * name rather than filename.
     */
    @Throws(InMobileException::class)
    suspend fun whiteBoxCreateItem(name: String, data: ByteArray, policies: Array<WhiteboxPolicy>)

    @Throws(InMobileException::class)
    suspend fun whiteBoxUpdateItem(
        name: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>
    )

    @Throws(InMobileException::class)
    suspend fun whiteBoxReadItem(
        name: String,
        policies: Array<WhiteboxPolicy>
    ): ByteArray

    @Throws(InMobileException::class)
    suspend fun whiteBoxDestroyItem(name: String, policies: Array<WhiteboxPolicy>)

    @Throws(InMobileException::class)
    suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: BiometricPrompt.AuthenticationCallback
    )

    /**
     * Unlike authenticate, this returns the AuthenticationResult directly, so the caller suspends
     * until the result is available instead of supplying a callback.
     */
    @Throws(InMobileException::class)
    suspend fun requireAuthentication(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo
    ): BiometricPrompt.AuthenticationResult

    @Throws(InMobileException::class)
    suspend fun isBiometricsEnrolled(): Boolean


    /***********************************************************************************************
     *                                  BINDING                                                    *
     ***********************************************************************************************/

    @Throws(InMobileException::class)
    suspend fun init(
        accountGUID: String,
        serverKeysMessage: ByteArray,
        applicationID: String? = null,
        advertisingID: String? = null
    )


    /**
     * Still declared and returns a byte array, but Kotlin callers get a deprecation warning.
     */
    @Deprecated("This function is no longer necessary for SDK updates")
    @Throws(InMobileException::class)
    suspend fun upgrade(
        accountGUID: String,
        serverKeysMessage: ByteArray,
        applicationID: String? = null,
        advertisingID: String? = null
    ): ByteArray


    /**
     * Takes no URL and returns a byte array, in contrast to the controller's
     * unregister(serverURL), which returns Unit.
     */
    @Throws(InMobileException::class)
    suspend fun unRegister(): ByteArray

    @Throws(InMobileException::class)
    suspend fun isDeviceTokenUpdated(deviceToken: String): Boolean

    @Throws(InMobileException::class)
    suspend fun generateUpdateDeviceTokenPayload(deviceToken: String): ByteArray

    /**
     * Both parameters default to null, so a plain call passes no device token and no custom log.
     */
    @Throws(InMobileException::class)
    suspend fun generateRegistrationPayload(
        deviceToken: String? = null,
        customLog: Map<String, String>? = null
    ): ByteArray


    @Throws(InMobileException::class)
    suspend fun isRegistered(): Boolean


    /***********************************************************************************************
     *                                  /BINDING                                                   *
     ***********************************************************************************************/

    @Throws(InMobileException::class)
    suspend fun getRootDetectionState(detectHiddenBinaries: Boolean = false): RootLog

    @Throws(InMobileException::class)
    suspend fun getMalwareDetectionState(): MalwareLog


    @Throws(InMobileException::class)
    suspend fun getLocalModelState(eventType: MLEventType): MLScoringLog

    @Throws(InMobileException::class)
    suspend fun generatePendingMessagesRequest(uID: String? = null): ByteArray

    /**
     * Takes an opaque byte array and returns a map typed as Map<String, *>, so callers must check
     * value types themselves.
     */
    @Throws(InMobileException::class)
    suspend fun handlePayload(opaqueObject: ByteArray): Map<String, *>

    /**
     * disclosureMap allows null Boolean values here, whereas the controller's log methods take
     * Map<DISCLOSURES, Boolean>; the list and map parameters are mutable types.
     */
    @Throws(InMobileException::class)
    suspend fun generateLogPayload(
        logSelectionList: MutableList<String>? = null,
        customLog: MutableMap<String, String>? = null,
        transactionID: String? = null,
        disclosureMap: Map<DISCLOSURES, Boolean?>? = null,
        eventType: MLEventType? = null
    ): ByteArray


    /**
     * eventId is required here, and priority defaults to null rather than to the message's own
     * priority as in the controller's sendCustomerResponse.
     */
    @Throws(InMobileException::class)
    suspend fun generateCustomerResponsePayload(
        inAuthenticateMessage: InAuthenticateMessage,
        response: String,
        eventId: String,
        priority: String? = null

    ): ByteArray

    /**
     * Takes a listType, whereas the controller's requestListVersion takes a signatureFile.
     */
    @Throws(InMobileException::class)
    suspend fun getListVersion(listType: String): String

    /**
     * The target version is named toVersion here and version in generateListRequestPayload; both
     * default to null.
     */
    @Throws(InMobileException::class)
    suspend fun generateDeltaRequestPayload(
        requestSelectionList: MutableList<String>,
        toVersion: String? = null
    ): ByteArray

    @Throws(InMobileException::class)
    suspend fun generateListRequestPayload(
        requestSelectionList: MutableList<String>,
        version: String? = null
    ): ByteArray

}
