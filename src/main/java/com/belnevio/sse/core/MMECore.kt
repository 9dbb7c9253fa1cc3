/*
 * Holds the single per-process SDK core and builds its services in declaration order, so storage
 * and the serializer exist before the services that take them. startup creates the core once under
 * a lock; getInstance hands it out and throws until then.
 */
package com.belnevio.sse.core

import android.content.Context
import com.belnevio.InMobileException
import com.belnevio.MMEWrapperSuspendable
import com.belnevio.sse.MMEWrapperCommon
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.core.api.EntitlementsService
import com.belnevio.sse.core.crypto.CryptoCore
import com.belnevio.sse.core.ids.IDeviceId
import com.belnevio.sse.core.ids.ResilientImpl
import com.belnevio.sse.core.payload.OpaqueObjectCore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.core.storage.SecurePreferencesImpl
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.serialization.JsonSerializationService

/**
 * The started SDK core, one per process: its storage, serializer, cryptography, device id, data
 * collection, licence (entitlements) and the API the public interfaces call.
 */
class MMECore private constructor(val appContext: Context) {
    val storage = SecurePreferencesImpl(appContext)
    val serializer = JsonSerializationService()
    val crypto = CryptoCore()
    val dataManager = DataManager()
    val deviceId: IDeviceId = ResilientImpl(storage)
    val entitlements = EntitlementsService(storage, serializer)
    val opaqueObjectCore = OpaqueObjectCore(storage, crypto, appContext)

    /**
     * Renamed for the JVM because the property getter would clash with the getApi function below.
     */
    @get:JvmName("apiCore")
    val api = ApiCore(this)

    /**
     * The wrappers are built on first use, not with the core.
     */
    val mmeWrapperSuspendable: MMEWrapperSuspendable by lazy { MMEWrapperSuspendable(this) }
    val mmeWrapperCommon: MMEWrapperCommon by lazy { MMEWrapperCommon(this) }

    fun getApi(): ApiCore = api

    /** True once the SDK's server has accepted this device (see MMEWrapperSuspendable.initiate). */
    fun isRegistered(): Boolean = storage.exists(ColorBoxes.COLORBOX_GREY, REGISTRATION_KEY)

    companion object {
        internal const val REGISTRATION_KEY = "a_registration"

        @Volatile
        private var core: MMECore? = null

        // Renamed for the JVM so this getter does not clash with getInstance().
        @get:JvmName("requireInstance")
        val instance: MMECore
            get() = getInstance()

        @JvmStatic
        fun getInstance(): MMECore = core ?: throw InMobileException(
            "SDK_NOT_STARTED",
            "1100",
            "The SDK core has not been started; call MMEWrapper.start first"
        )

        // Double-checked: once the core is set, the volatile read skips the lock, and the second
        // check inside the lock stops two threads from both building a core. The application
        // context is kept, and later calls return the first core whatever context they pass.
        internal fun startup(context: Context): MMECore =
            core ?: synchronized(this) {
                core ?: MMECore(context.applicationContext ?: context).also { core = it }
            }
    }
}

/** Starts the core once and hands it out. */
object CoreHelper {
    fun coreStartup(context: Context): MMECore = MMECore.startup(context)
}
