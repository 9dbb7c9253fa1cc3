/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * configure sets up the push module from its config and reports the outcome; requestSdk hands the
 * SDK to its caller once configured (requests made before wait for it), and mp hands out the push
 * module. The push module keeps its state in the app's preferences ("sfmc_push"): a device id made
 * once, the contact key, the attributes, the push token and whether push is on. Nothing is sent.
 */
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import android.content.SharedPreferences
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import java.util.UUID

class SFMCSdk private constructor() {

    fun mp(ready: (PushModuleInterface) -> Unit) {
        pushModule?.let(ready)
    }

    private class PushModule(private val prefs: SharedPreferences) : PushModuleInterface,
        PushModuleInterface.PushMessageManager, PushModuleInterface.RegistrationManager {

        override val pushMessageManager: PushModuleInterface.PushMessageManager get() = this
        override val registrationManager: PushModuleInterface.RegistrationManager get() = this
        override val state: String get() = "{pushEnabled=$isPushEnabled, contactKey=$contactKey}"

        override val pushToken: String? get() = prefs.getString("token", null)
        override val isPushEnabled: Boolean get() = prefs.getBoolean("push", true)
        override val pushDebugInfo: String get() = "{token=$pushToken, pushEnabled=$isPushEnabled}"
        override fun setPushToken(token: String) = prefs.edit().putString("token", token).apply()
        override fun enablePush() = prefs.edit().putBoolean("push", true).commit()
        override fun disablePush() = prefs.edit().putBoolean("push", false).commit()

        override val deviceId: String = prefs.getString("device", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("device", it).apply() }
        override val contactKey: String? get() = prefs.getString("contact", null)
        override val attributes: Map<String, String>
            get() = prefs.all.filterKeys { it.startsWith(ATTR) }.map { (k, v) -> k.removePrefix(ATTR) to v.toString() }.toMap()

        override fun edit(): PushModuleInterface.RegistrationManager.Editor = object : PushModuleInterface.RegistrationManager.Editor {
            private val changes = prefs.edit()
            override fun setAttribute(key: String, value: String): PushModuleInterface.RegistrationManager.Editor = apply { changes.putString(ATTR + key, value) }
            override fun setContactKey(contactKey: String): PushModuleInterface.RegistrationManager.Editor = apply { changes.putString("contact", contactKey) }
            override fun commit(): Boolean = changes.commit()
        }
    }

    companion object {
        private const val ATTR = "attr:"
        private val sdk = SFMCSdk()
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()
        internal var pushModule: PushModuleInterface? = null
        private var logListener: LogListener? = null
        private var logLevel = LogLevel.WARN

        @JvmStatic
        fun setLogging(level: LogLevel, listener: LogListener) {
            logLevel = level
            logListener = listener
        }

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onInit: (InitializationStatus) -> Unit) {
            if (config.pushModuleConfig == null) {
                onInit(InitializationStatus(InitializationStatus.FAILURE))
                return
            }
            pushModule = PushModule(context.applicationContext.getSharedPreferences("sfmc_push", Context.MODE_PRIVATE))
            logListener?.takeIf { logLevel <= LogLevel.DEBUG }?.out(LogLevel.DEBUG, "~!SFMCSdk", "push module ready", null)
            onInit(InitializationStatus(InitializationStatus.SUCCESS))
            val pending = waiting.toList()
            waiting.clear()
            pending.forEach { it(sdk) }
        }

        @JvmStatic
        fun requestSdk(ready: (SFMCSdk) -> Unit) {
            if (pushModule != null) ready(sdk) else waiting.add(ready)
        }
    }
}
