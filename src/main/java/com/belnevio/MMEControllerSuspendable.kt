/*
 * Declares a coroutine-based contract in which each operation is a suspend function and declares
 * InMobileException through @Throws, so Java callers see it as a checked exception. Network-facing
 * calls take the server URL as an argument and most return a loosely typed Map<String, *>, while
 * detection queries return typed logs and whitebox calls work on byte arrays addressed by a
 * filename. Biometric authentication hands its outcome to a caller-supplied callback rather than
 * returning it.
 */
package com.belnevio

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.belnevio.MMEConstants.DISCLOSURES
import com.belnevio.MMEConstants.MLEventType

interface MMEControllerSuspendable {

    /**
     * Create, update, read and destroy share the filename and policies parameters, so an item
     * written here is later addressed with the same pair.
     */
    @Throws(InMobileException::class)
    suspend fun whiteBoxCreateItem(
        filename: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>
    )

    @Throws(InMobileException::class)
    suspend fun whiteBoxUpdateItem(
        filename: String,
        data: ByteArray,
        policies: Array<WhiteboxPolicy>
    )

    @Throws(InMobileException::class)
    suspend fun whiteBoxReadItem(
        filename: String,
        policies: Array<WhiteboxPolicy>
    ): ByteArray

    @Throws(InMobileException::class)
    suspend fun whiteBoxDestroyItem(
        filename: String,
        policies: Array<WhiteboxPolicy>
    )

    @Throws(InMobileException::class)
    suspend fun unregister(serverURL: String)

    /**
     * Required parameters come after defaulted ones, so a Kotlin caller that skips advertisingID
     * or customMap must pass applicationID, serverKeysMessage and serverUrl by name.
     */
    @Throws(InMobileException::class)
    suspend fun initiate(
        accountGUID: String,
        advertisingID: String? = null,
        applicationID: String,
        customMap: MutableMap<String, String>? = null,
        deviceToken: String? = null,
        serverKeysMessage: ByteArray,
        serverUrl: String
    ): Map<String, *>

    /**
     * Leaving deltaVersion at its default passes null for it.
     */
    @Throws(InMobileException::class)
    suspend fun requestListUpdate(
        serverURL: String,
        requestSelectionList: List<String>,
        deltaVersion: String? = null
    ): Map<String, *>

    @Throws(InMobileException::class)
    suspend fun requestListVersion(signatureFile: String): String

    /**
     * Everything after customLogMap defaults to null, so a call with only a URL and a log map is
     * valid.
     */
    @Throws(InMobileException::class)
    suspend fun sendCustomLog(
        serverURL: String,
        customLogMap: Map<String, String>,
        transactionId: String? = null,
        disclosureMap: Map<DISCLOSURES, Boolean>? = null,
        eventType: MLEventType? = null
    ): Map<String, *>

    @Throws(InMobileException::class)
    suspend fun getMalwareDetectionState(): MalwareLog

    @Throws(InMobileException::class)
    suspend fun getRootDetectionState(findHiddenBinaries: Boolean = false): RootLog

    /**
     * uID defaults to null, and the result is a mutable list the caller may change.
     */
    @Throws(InMobileException::class)
    suspend fun getPendingMessagesFromServer(
        serverURL: String,
        uID: String? = null
    ): MutableList<InAuthenticateMessage>

    @Throws(InMobileException::class)
    suspend fun sendLogs(
        serverURL: String,
        logSelectionList: List<String>? = null,
        customMap: Map<String, String>? = null,
        transactionId: String? = null,
        disclosureMap: Map<DISCLOSURES, Boolean>? = null,
        eventType: MLEventType? = null
    ): Map<String, *>

    @Throws(InMobileException::class)
    suspend fun updateDeviceToken(deviceToken: String, serverURL: String)

    /**
     * Returns Unit, so the authentication outcome reaches the caller only through the callback.
     */
    @Throws(InMobileException::class)
    suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: BiometricPrompt.AuthenticationCallback
    )

    /**
     * When no priority is given, the priority of [inAuthenticateMessage] is used.
     */
    @Throws(InMobileException::class)
    suspend fun sendCustomerResponse(
        response: String,
        inAuthenticateMessage: InAuthenticateMessage,
        serverURL: String,
        eventId: String? = null,
        priority: String? = inAuthenticateMessage.priority
    ): Map<String, *>

}
