package com.belnevio

import android.content.Context
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WrappedCall

private fun startedCore(context: Context?, operation: String): MMECore =
    CoreHelper.coreStartup(
        context ?: throw InvalidParameterException(
            "MISSING_PARAMETER : APP",
            "1101",
            "Application is null during $operation"
        )
    )

/** The server URL the device was registered with. */
internal fun MMECore.registeredServerUrl(): String {
    api.requireRegistered()
    val registration = storage.getString(ColorBoxes.COLORBOX_GREY, MMECore.REGISTRATION_KEY)!!
    return serializer.deserialize<Map<String, String>>(registration, Map::class.java)["serverUrl"]!!
}

/** MMEWrapper.start: starts the core, runs the flavour's init and tells whether the device is registered. */
internal class StartCoroutine(private val context: Context?) : WrappedCall {
    override suspend fun invoke(): Map<String, *> {
        val core = startedCore(context, "start")
        FlavorHelper.onInit(core)
        return mapOf("registered" to core.isRegistered())
    }
}

/** MMEWrapper.sendDeviceData: sends the device logs to the server the device is registered with. */
internal class SendDeviceDataCoroutine(private val context: Context?) : WrappedCall {
    override suspend fun invoke(): Map<String, *> {
        val core = startedCore(context, "sendDeviceData")
        return core.mmeWrapperSuspendable.sendLogs(core.registeredServerUrl())
    }
}

/** MMEWrapper.sendDeviceData with a transaction id and the user's disclosures. */
internal class SendDisclosureDataCoroutine(
    private val context: Context?,
    private val transactionId: String?,
    private val disclosureMap: Map<MMEConstants.DISCLOSURES, Boolean>?
) : WrappedCall {
    override suspend fun invoke(): Map<String, *> {
        val core = startedCore(context, "sendDeviceData")
        ApiCore.disclosureMap = disclosureMap
        return core.mmeWrapperSuspendable.sendLogs(
            core.registeredServerUrl(),
            transactionId = transactionId,
            disclosureMap = disclosureMap
        )
    }
}
