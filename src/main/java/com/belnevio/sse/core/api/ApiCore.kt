package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.MMEConstants
import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.SdkNotRegisteredException
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.models.Response
import com.belnevio.sse.models.ServerKeys
import com.belnevio.sse.networking.NetworkRequestService
import com.belnevio.sse.utilities.BiometricUtil
import kotlinx.coroutines.coroutineScope

/** What the public interfaces ask of the core: registration state, licence, detection, server calls. */
class ApiCore(private val core: MMECore) {

    companion object {
        /** The disclosures the caller gave with its last call; null when it gave none. */
        @JvmStatic
        var disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>? = null

        private const val SIGNATURE_LIST_KEY = "a_malwareSignatures"
    }

    fun requireRegistered() {
        if (!core.isRegistered()) {
            throw SdkNotRegisteredException(
                "INMOBILE_SDK_NOT_REGISTERED",
                "1301",
                "Device is not registered. Call initiate first."
            )
        }
    }

    /** Whether the licence the server issued grants [entitlement]; [refresh] rereads it from storage first. */
    suspend fun hasEntitlement(entitlement: Entitlements, refresh: Boolean): Boolean {
        if (refresh) core.entitlements.reload()
        return core.entitlements.hasEntitlement(entitlement)
    }

    suspend fun getRootDetectionState(findHiddenBinaries: Boolean): RootLog =
        coroutineScope { rootLogImpl(findHiddenBinaries)(this) }

    /**
     * Compares the installed packages with the malware signature list the server sent; without a
     * list nothing can be compared.
     */
    suspend fun getMalwareDetectionState(): MalwareLog {
        val stored = core.storage.getString(ColorBoxes.COLORBOX_GREY, SIGNATURE_LIST_KEY)
            ?: return MalwareLog("SIGNATURE_LIST_NOT_AVAILABLE")
        val signatures = core.serializer.deserialize<Array<String>>(stored, Array<String>::class.java).toList()
        val installed = core.appContext.packageManager.getInstalledPackages(0).map { it.packageName }
        val found = installed.filter { it in signatures }
        return MalwareLog(if (found.isEmpty()) "NO_MALWARE_FOUND" else "MALWARE_FOUND", found)
    }

    /**
     * Sends one application object of [type] to the SDK's server at [serverUrl] and returns the
     * objects of its answer by type. A refusal (any status but 2xx) is an InMobileException.
     */
    suspend fun exchange(serverUrl: String, type: String, data: Any?): Map<String, Any?> = coroutineScope {
        val body = core.serializer.serialize(
            mapOf(
                "version" to "1.1",
                "objs" to listOf(mapOf("type" to type, "data" to data)),
                "metadata" to mapOf("deviceId" to core.deviceId.idFromCache(), "platform" to "Android")
            )
        )
        val answer = NetworkRequestService(this).sendBytes(serverUrl, body.toByteArray())
            ?: throw InMobileException("SERVER_ERROR", "5124", "The server sent an empty answer")
        val response: Response = core.serializer.deserialize(String(answer), Response::class.java)
        response.objs.associate { it.type to it.data }
    }

    internal fun storeServerKeys(serverKeys: ServerKeys) {
        core.storage.putPlainText("a_publicSDKToServerKey", serverKeys.publicSDKToServerKey)
        core.storage.putPlainText("a_publicVerificationKey", serverKeys.publicVerificationKey)
    }

    internal fun store(key: String, value: String?) {
        if (value == null) core.storage.remove(ColorBoxes.COLORBOX_GREY, key)
        else core.storage.putString(ColorBoxes.COLORBOX_GREY, key, value)
    }

    internal fun handleDeviceIdentifiers() {
        core.deviceId.id()
    }

    internal fun handleDeviceAccess() {
        store("a_deviceAccess", BiometricUtil.getDeviceAccessStatus())
    }

    internal fun handleAdvertisingId(advertisingId: String?) {
        store("a_advertisingId", advertisingId)
    }
}

/** First init step: cached data from before the registration is dropped. */
internal suspend fun runInitStepOne(api: ApiCore) {
    MMECore.getInstance().dataManager.invalidate()
}

/** Second init step: who registered this device and the server's keys are kept. */
internal fun runInitStepTwo(
    api: ApiCore,
    companyName: String,
    deviceId: String,
    deviceTag: String?,
    serverKeys: ServerKeys
) {
    api.store("a_companyName", companyName)
    api.store("a_deviceId", deviceId)
    api.store("a_deviceTag", deviceTag)
    api.storeServerKeys(serverKeys)
}
