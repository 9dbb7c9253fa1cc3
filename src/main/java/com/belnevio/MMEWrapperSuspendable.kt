/*
 * Implements the suspendable controller over one MMECore. initiate registers the device with the
 * server, checks the licence's expiry, runs the second init step and stores the licence and a
 * registration record in the grey box. Every later server call, the biometric prompt and the
 * white-box calls begin with api.requireRegistered, so initiate must have succeeded first, and
 * unregister undoes it. Server calls all go through api.exchange, which takes an operation name
 * and a field map and returns the answer map. White-box items are kept Base64-encoded in the white
 * box, under a name WhiteBoxUtil derives from the filename, an access status and the policies.
 */
package com.belnevio

import android.util.Base64
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.belnevio.MMEConstants.DISCLOSURES
import com.belnevio.MMEConstants.MLEventType
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.models.ServerInstructionSet
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.utilities.BiometricUtil
import com.belnevio.sse.utilities.WhiteBoxUtil
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The core's MMEControllerSuspendable. The device first registers with the SDK's server
 * (initiate), which answers with the licence; every other server call and the white-box and
 * biometric features need that registration. Root and malware detection run locally.
 */
class MMEWrapperSuspendable internal constructor(private val core: MMECore) : MMEControllerSuspendable {

    /**
     * Read from the core on each use, not captured at construction.
     */
    private val api get() = core.api

    override suspend fun initiate(
        accountGUID: String,
        advertisingID: String?,
        applicationID: String,
        customMap: MutableMap<String, String>?,
        deviceToken: String?,
        serverKeysMessage: ByteArray,
        serverUrl: String
    ): Map<String, *> {
        // Both checks run before any network call, and a blank GUID is reported ahead of a blank
        // URL.
        if (accountGUID.isBlank()) {
            throw InvalidParameterException("MISSING_PARAMETER : ACCOUNT_GUID", "1102", "accountGUID is blank")
        }
        if (serverUrl.isBlank()) {
            throw InvalidParameterException("MISSING_PARAMETER : SERVER_URL", "1103", "serverUrl is blank")
        }
        // The server checks the account and its server keys message and answers with the licence.
        val answer = api.exchange(
            serverUrl, "registration", mapOf(
                "accountGUID" to accountGUID,
                "applicationID" to applicationID,
                "advertisingID" to advertisingID,
                "deviceToken" to deviceToken,
                "customMap" to customMap,
                "deviceId" to core.deviceId.id(),
                "serverKeysMessage" to Base64.encodeToString(serverKeysMessage, Base64.NO_WRAP),
                "platform" to "Android"
            )
        )
        // A missing server_instruction_set, or one that is not a JsonElement, makes the safe cast
        // give null and ends in SERVER_ERROR 5125.
        val instructions = (answer["server_instruction_set"] as? JsonElement)?.let {
            core.serializer.deserialize<ServerInstructionSet>(it.toString(), ServerInstructionSet::class.java)
        } ?: throw InMobileException("SERVER_ERROR", "5125", "The registration answer holds no licence")
        // The expiry is in seconds and is compared in milliseconds: 1700000000 becomes
        // 1700000000000. A licence that expires exactly now already counts as expired.
        if (instructions.license.expirationDate * 1000 <= System.currentTimeMillis()) {
            throw SDKLicenseException("SDK_LICENSE: EXPIRED", "60003", "The licence the server sent has expired")
        }
        // The keys are parsed only after the licence check, so an expired licence stops the method
        // before any of the steps below write anything.
        val serverKeys = ServerKeys.parse(serverKeysMessage)
        com.belnevio.sse.core.api.runInitStepTwo(api, accountGUID, core.deviceId.id(), applicationID, serverKeys)
        api.handleAdvertisingId(advertisingID)
        core.entitlements.store(instructions.license)
        // The record is written last; registeredServerUrl later reads serverUrl back from it under
        // REGISTRATION_KEY.
        core.storage.putString(
            ColorBoxes.COLORBOX_GREY,
            MMECore.REGISTRATION_KEY,
            core.serializer.serialize(mapOf("accountGUID" to accountGUID, "serverUrl" to serverUrl))
        )
        // The caller gets the raw server answer, licence included.
        return answer
    }

    override suspend fun unregister(serverURL: String) {
        api.requireRegistered()
        api.exchange(serverURL, "unregistration", mapOf("deviceId" to core.deviceId.id()))
        // Local state is cleared only after the server call returns. If exchange throws, these
        // lines never run and the device stays registered locally.
        core.storage.clear(ColorBoxes.COLORBOX_GREY)
        core.storage.clear(ColorBoxes.COLORBOX_PLAIN)
        core.entitlements.reload()
    }

    override suspend fun requestListUpdate(
        serverURL: String,
        requestSelectionList: List<String>,
        deltaVersion: String?
    ): Map<String, *> {
        api.requireRegistered()
        return api.exchange(serverURL, "signature_list_request", mapOf("lists" to requestSelectionList, "deltaVersion" to deltaVersion))
    }

    override suspend fun requestListVersion(signatureFile: String): String {
        api.requireRegistered()
        // List versions live in the grey box under a_listVersion_ plus the file name, so
        // unregister also erases them. A list never received raises 1401.
        return core.storage.getString(ColorBoxes.COLORBOX_GREY, "a_listVersion_$signatureFile")
            ?: throw InMobileException("SIGNATURE_LIST_NOT_AVAILABLE", "1401", "No $signatureFile list has been received")
    }

    override suspend fun sendCustomLog(
        serverURL: String,
        customLogMap: Map<String, String>,
        transactionId: String?,
        disclosureMap: Map<DISCLOSURES, Boolean>?,
        eventType: MLEventType?
    ): Map<String, *> = sendLogs(serverURL, listOf("custom_log"), customLogMap, transactionId, disclosureMap, eventType)

    override suspend fun getMalwareDetectionState(): MalwareLog = api.getMalwareDetectionState()

    override suspend fun getRootDetectionState(findHiddenBinaries: Boolean): RootLog =
        api.getRootDetectionState(findHiddenBinaries)

    override suspend fun getPendingMessagesFromServer(serverURL: String, uID: String?): MutableList<InAuthenticateMessage> {
        api.requireRegistered()
        val answer = api.exchange(serverURL, "customer_messages_get", mapOf("uID" to uID))
        // With no customer_messages entry the result is an empty list; otherwise that value's text
        // is parsed as an array of messages.
        val messages = answer["customer_messages"]?.toString() ?: return mutableListOf()
        return core.serializer.deserialize<Array<InAuthenticateMessage>>(messages, Array<InAuthenticateMessage>::class.java).toMutableList()
    }

    override suspend fun sendLogs(
        serverURL: String,
        logSelectionList: List<String>?,
        customMap: Map<String, String>?,
        transactionId: String?,
        disclosureMap: Map<DISCLOSURES, Boolean>?,
        eventType: MLEventType?
    ): Map<String, *> {
        api.requireRegistered()
        // Only a null selection falls back to the flavour's default list; an empty list is sent as
        // it is.
        val logs = logSelectionList ?: FlavorHelper.inAuthenticateLogs
        // Both detections are evaluated while the map is built, before the request goes out, on
        // every call. Root detection runs without the hidden-binary search.
        return api.exchange(
            serverURL, "aggregate_log", mapOf(
                "logs" to logs,
                "root_check_logs" to getRootDetectionState(false),
                "malware_info_logs" to getMalwareDetectionState(),
                "custom" to customMap,
                "transactionId" to transactionId,
                "disclosures" to disclosureMap,
                "eventType" to eventType?.name,
                "checkedAt" to MMEUtilities.getFormattedDateTime(System.currentTimeMillis())
            )
        )
    }

    override suspend fun updateDeviceToken(deviceToken: String, serverURL: String) {
        api.requireRegistered()
        api.exchange(serverURL, "device_token_update", mapOf("deviceToken" to deviceToken))
    }

    override suspend fun authenticate(
        activity: FragmentActivity,
        promptInfo: BiometricPrompt.PromptInfo,
        callback: BiometricPrompt.AuthenticationCallback
    ) {
        api.requireRegistered()
        // The prompt is built and shown on the main thread. The call returns once authenticate has
        // been called, not when the user answers.
        withContext(Dispatchers.Main) {
            // Each outcome is recorded through BiometricUtil before the caller's callback hears of
            // it.
            BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    BiometricUtil.storeAuthenticationResult("SUCCESS")
                    callback.onAuthenticationSucceeded(result)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    BiometricUtil.storeAuthenticationResult(BiometricUtil.biometricErrorString(errorCode))
                    callback.onAuthenticationError(errorCode, errString)
                }

                override fun onAuthenticationFailed() {
                    BiometricUtil.storeAuthenticationResult("FAILED")
                    callback.onAuthenticationFailed()
                }
            }).authenticate(promptInfo)
        }
    }

    override suspend fun sendCustomerResponse(
        response: String,
        inAuthenticateMessage: InAuthenticateMessage,
        serverURL: String,
        eventId: String?,
        priority: String?
    ): Map<String, *> {
        api.requireRegistered()
        return api.exchange(
            serverURL, "customer_response", mapOf(
                "response" to response,
                "eventId" to (eventId ?: inAuthenticateMessage.eventId),
                "priority" to priority
            )
        )
    }

    override suspend fun whiteBoxCreateItem(filename: String, data: ByteArray, policies: Array<WhiteboxPolicy>) {
        api.requireRegistered()
        val name = WhiteBoxUtil.handlePolicies(filename, WhiteBoxUtil.ACCESS_STATUS_UNREAD, arrayOf(*policies))
        // Create never overwrites: an existing item raises WHITEBOX_ITEM_EXISTS 25266, and
        // replacing data goes through whiteBoxUpdateItem.
        if (core.storage.exists(ColorBoxes.COLORBOX_WHITE, name)) {
            throw InMobileException("WHITEBOX_ITEM_EXISTS", "25266", "$filename already exists")
        }
        core.storage.putString(ColorBoxes.COLORBOX_WHITE, name, Base64.encodeToString(data, Base64.NO_WRAP))
    }

    override suspend fun whiteBoxUpdateItem(filename: String, data: ByteArray, policies: Array<WhiteboxPolicy>) {
        api.requireRegistered()
        val name = WhiteBoxUtil.handlePolicies(filename, WhiteBoxUtil.ACCESS_STATUS_UNREAD, arrayOf(*policies))
        // Update is the reverse of create: the item must already exist, or WHITEBOX_ITEM_NOT_FOUND
        // 25260 is raised.
        requireItem(name, filename)
        core.storage.putString(ColorBoxes.COLORBOX_WHITE, name, Base64.encodeToString(data, Base64.NO_WRAP))
    }

    override suspend fun whiteBoxReadItem(filename: String, policies: Array<WhiteboxPolicy>): ByteArray {
        api.requireRegistered()
        // Reads pass ACCESS_STATUS_ALLOWED where writes pass UNREAD and destroy passes REMOVED.
        // The stored Base64 text is decoded back to bytes.
        val name = WhiteBoxUtil.handlePolicies(filename, WhiteBoxUtil.ACCESS_STATUS_ALLOWED, arrayOf(*policies))
        return Base64.decode(requireItem(name, filename), Base64.NO_WRAP)
    }

    override suspend fun whiteBoxDestroyItem(filename: String, policies: Array<WhiteboxPolicy>) {
        api.requireRegistered()
        val name = WhiteBoxUtil.handlePolicies(filename, WhiteBoxUtil.ACCESS_STATUS_REMOVED, arrayOf(*policies))
        // The item must exist before it is removed, so destroying a missing item raises 25260.
        requireItem(name, filename)
        core.storage.remove(ColorBoxes.COLORBOX_WHITE, name)
    }

    /**
     * Returns the stored Base64 text; a missing item raises WHITEBOX_ITEM_NOT_FOUND 25260, naming
     * the caller's filename, not the derived name.
     */
    private fun requireItem(name: String, filename: String): String =
        core.storage.getString(ColorBoxes.COLORBOX_WHITE, name)
            ?: throw InMobileException("WHITEBOX_ITEM_NOT_FOUND", "25260", "$filename does not exist")
}
