/*
 * Wraps the Salesforce Marketing Cloud push SDK. initMarketingCloud configures SFMCSdk, and once
 * the push module is available it applies the stored subscription choice and passes it the
 * Firebase Cloud Messaging token. Every later operation reaches the push module through
 * SFMCSdk.requestSdk, so its work runs in a callback rather than at the call site. setMCValues and
 * setLocale write the contact key, member ID, locale, token and push state into the SDK, while
 * updateSubscriptionStatus toggles push and can report an opt-in or opt-out event. Reports combine
 * the SDK's current registration data with the OS notification setting, which needs the lateinit
 * context, and go to the lateinit sendLoggerFunc or to a caller's logHandler.
 */
package com.jallenex.mobile.core.helper

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.jallenex.mobile.core.di.InjectorProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogLevel
import com.salesforce.marketingcloud.sfmcsdk.components.logging.LogListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import kotlin.LazyThreadSafetyMode

open class MarketingCloudManager {

    /**
     * Each trigger carries a readable label in actionString; for example, TriggerBySignIn gives
     * "Sign-in".
     */
    enum class MCEventType(val actionString: String) {
        TriggerBySplash("Splash"),
        TriggerBySignIn("Sign-in"),
        TriggerBySignOut("Sign-out"),
        TriggerByLocaleChange("Locale change"),
        TriggerByTokenUpdate("Token update"),
        TriggerBySettingPageToggleOn("Setting page toggle on"),
        TriggerBySettingPageToggleOff("Setting page toggle off")
    }

    private val TAG = javaClass.simpleName

    /**
     * Must be assigned before updateSubscriptionStatus runs with a non-null triggerBy, because
     * reading an unset lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var sendLoggerFunc: (eventName: String, value: Any?) -> Unit
    /**
     * Read by buildMCValues and buildStatusJson for the OS notification setting, so it must be set
     * before any path that builds MCValues or status JSON.
     */
    lateinit var context: Context

    /**
     * Snapshot of the SDK's registration state handed to setMCValues' logHandler; absent strings
     * are stored as "" rather than null.
     */
    data class MCValues(
        val eventName: String,
        val memberID: String,
        val memberContactKey: String,
        val pushToken: String,
        val locale: String,
        val pushEnable: Boolean,
        val deviceID: String,
        val deviceNotificationEnabled: Boolean
    )

    /**
     * When no push module is passed, it asks the SDK for one and calls itself again with it, so
     * the real work always happens in the first branch. Push is enabled or disabled first, then
     * callback receives the module. Only when triggerBy is non-null does a "MarketingCloudStatus"
     * event built by buildStatusJson go to sendLoggerFunc.
     */
    @JvmOverloads
    fun updateSubscriptionStatus(
        isSubscribed: Boolean,
        triggerBy: String? = null,
        callback: (PushModuleInterface) -> Unit = {},
        pushModuleInterface: PushModuleInterface? = null
    ) {
        // The elvis branch is reached only when pushModuleInterface is null, because also returns
        // the non-null module.
        pushModuleInterface
            ?.also { pushMod ->
                Logger.t(TAG).d("Update subscription status: isSubscribed=$isSubscribed")
                if (isSubscribed) pushMod.pushMessageManager.enablePush()
                else pushMod.pushMessageManager.disablePush()
                callback.invoke(pushMod)

                // A null triggerBy, the default and the value initPushModule uses, applies the
                // change without sending any event.
                triggerBy
                    ?.also {
                        val jsonObject = buildStatusJson(triggerBy, isSubscribed, pushMod)
                        sendLoggerFunc.invoke("MarketingCloudStatus", jsonObject)
                    }
            }
            ?: SFMCSdk.requestSdk { sdk ->
                sdk.mp { pushMod ->
                    updateSubscriptionStatus(isSubscribed, triggerBy, callback, pushMod)
                }
            }
    }

    /**
     * Missing member ID, contact key, token or locale become "". deviceNotificationEnabled is the
     * OS-level app notification setting, which can differ from pushEnable, the SDK's own push
     * flag.
     */
    protected open fun buildMCValues(eventName: String, pushModuleInterface: PushModuleInterface): MCValues {
        // The cast to String? yields null when the attribute is absent, and the elvis turns that
        // into "".
        val memberID = (pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_MEMBER_ID] as String?) ?: ""
        val memberContactKey = (pushModuleInterface.registrationManager.contactKey) ?: ""
        val pushToken = (pushModuleInterface.pushMessageManager.pushToken) ?: ""
        val locale = (pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_LOCALE] as String?) ?: ""
        val pushEnable = pushModuleInterface.pushMessageManager.isPushEnabled
        val deviceID = pushModuleInterface.registrationManager.deviceId
        val deviceNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        return MCValues(eventName, memberID, memberContactKey, pushToken, locale, pushEnable, deviceID, deviceNotificationEnabled)
    }

    /**
     * Unlike buildMCValues, missing values stay null, and Gson's addProperty stores them as JSON
     * null. action follows the requested isSubscribed rather than the SDK's push flag. Example:
     * isSubscribed=false with triggerBy "Sign-out" gives triggerBy "Sign-out" and action
     * "Opt-out".
     */
    protected open fun buildStatusJson(triggerBy: String, isSubscribed: Boolean, pushModuleInterface: PushModuleInterface): JsonObject {
        val jsonObject = JsonObject().apply {
            addProperty("triggerBy", triggerBy)
            addProperty("action", if (isSubscribed) ACTION_OPT_IN else ACTION_OPT_OUT)
            addProperty("contactKey", pushModuleInterface.registrationManager.contactKey)
            addProperty("deviceId", pushModuleInterface.registrationManager.deviceId)
            addProperty("advertisingId", pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_ADVERTISING_ID] as String?)
            addProperty("locale", pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_LOCALE] as String?)
            addProperty("memberId", pushModuleInterface.registrationManager.attributes[CUSTOM_ATTRIBUTE_MEMBER_ID] as String?)
            addProperty("deviceNotificationEnabled", NotificationManagerCompat.from(context).areNotificationsEnabled())
        }

        return jsonObject
    }

    /**
     * A null token is only logged, and the SDK keeps whatever token it already had.
     */
    open fun setPushToken2(pushModuleInterface: PushModuleInterface, pushToken: String?) {
        pushToken
            ?.also {
                pushModuleInterface.pushMessageManager.setPushToken(it)
                Logger.t(TAG).d("PushToken is updated == $it")
            }
            ?: Logger.t(TAG).d("fail to set MarketingCloud pushToken")
    }

    /**
     * The Firebase token request completes asynchronously. On failure nothing reaches the SDK, and
     * a successful but null result is handled by setPushToken2.
     */
    private fun fetchPushToken(pushModuleInterface: PushModuleInterface) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Logger.t(TAG).d("FCM registration token failed")
                    return@addOnCompleteListener
                }

                setPushToken2(pushModuleInterface, task.result)
            }
    }

    /**
     * Open so that a subclass can react to each initialization status reported through
     * SFMCSdk.configure.
     */
    protected open fun onInitStatusChanged(applicationContext: Context, it: InitializationStatus) {
        // 1 means success, -1 means failure; other statuses are not logged
        when (it.status) {
            1 -> {
                Logger.t(TAG).d("Marketing Cloud init successfully")
                Logger.t(TAG).d("MarketingCloud IsReady = ${MarketingCloudSdk.isReady()}")
            }
            -1 -> {
                Logger.t(TAG).d("Marketing Cloud failed to initialize.")
            }
        }
    }

    /**
     * Logging is switched on before configure so that the SDK's own init messages are captured in
     * debug builds. The push-module work is queued through requestSdk right after configure, so
     * the subscription and token are applied when the SDK delivers the module, not synchronously
     * here.
     */
    @JvmOverloads
    fun initMarketingCloud(
        isDebug: Boolean,
        subscriptionStatus: Boolean,
        applicationContext: Context,
        applicationID: String,
        accessToken: String,
        senderID: String,
        mcServiceURL: String,
        notificationOptions: NotificationCustomizationOptions,
        otherConfigBlock: MarketingCloudConfig.Builder.() -> Unit
    ) {

        if (isDebug) {
            SFMCSdk.setLogging(LogLevel.DEBUG, LogListener.AndroidLogger())
            MarketingCloudSdk.setLogLevel(MCLogListener.VERBOSE)
            MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())
        }

        try {
            Logger.t(TAG).d("Marketing Cloud starting init")
            // Start the configuration of the SDK.
            SFMCSdk.configure(applicationContext, SFMCSdkModuleConfig.build {
                // Analytics is on and geofencing is off. Registration is held back until a contact
                // key is set, which setMCValues does through setContactKey.
                pushModuleConfig = MarketingCloudConfig.builder().apply {
                    setApplicationId(applicationID)
                    setAccessToken(accessToken)
                    setSenderId(senderID)
                    setMarketingCloudServerUrl(mcServiceURL)
                    setAnalyticsEnabled(true)
                    setGeofencingEnabled(false)
                    setDelayRegistrationUntilContactKeyIsSet(true)
                    setNotificationCustomizationOptions(notificationOptions)
                    // Runs after the fixed setters, so any setting it repeats replaces the value
                    // chosen above.
                    otherConfigBlock.invoke(this)
                }.build(applicationContext)
            }) { status ->
                onInitStatusChanged(applicationContext, status)
            }

            // Once the push module is ready, apply the subscription status and register the FCM token.
            SFMCSdk.requestSdk { sdk ->
                sdk.mp { initPushModule(it, subscriptionStatus) }
            }
        } catch (e: Error) {
            Logger.t(TAG).d("Init failed with error: ${e.message}")
        }
    }

    /**
     * The subscription is applied with no triggerBy, so no status event is sent at init. The FCM
     * token usually arrives after these log lines, because fetchPushToken only starts the request.
     */
    private fun initPushModule(pushModuleInterface: PushModuleInterface, subscriptionStatus: Boolean) {
        pushModuleInterface.also {
            updateSubscriptionStatus(subscriptionStatus, pushModuleInterface = it)
            fetchPushToken(it)

            Logger.t(TAG).d("Init states === ${pushModuleInterface.state}")
            Logger.t(TAG).d("Init PushDebugInfo === ${pushModuleInterface.pushMessageManager.pushDebugInfo}")
            Logger.t(TAG).d("Init Device id === ${pushModuleInterface.registrationManager.deviceId}")
            Logger.t(TAG).d("Init MC key == ${pushModuleInterface.registrationManager.contactKey}")
        }
    }

    /**
     * Each non-null argument is compared with the SDK's current value and written only when it
     * differs; null means leave that value unchanged. logHandler runs once, after all the writes,
     * and only if something changed. Example: if memberId "123" is already stored and locale "en"
     * replaces "zh", only the locale is committed and logHandler gets a snapshot with locale "en".
     */
    fun setMCValues(
        memberId: String? = null,
        memberContactKey: String? = null,
        pushToken: String? = null,
        locale: String? = null,
        pushEnable: Boolean? = null,
        eventName: String = "",
        logHandler: (MCValues) -> Unit = {}
    ) {
        // Set inside the asynchronous callback, so it is only meaningful within that callback.
        var valuesUpdated = false
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                val registrationManager = pushModule.registrationManager
                val pushMessageManager = pushModule.pushMessageManager

                memberId
                    ?.takeIf { it != registrationManager.attributes[CUSTOM_ATTRIBUTE_MEMBER_ID] }
                    ?.also {
                        // Each attribute edit is committed on its own rather than batched with the
                        // others.
                        registrationManager.edit().setAttribute(CUSTOM_ATTRIBUTE_MEMBER_ID, it).commit()
                        valuesUpdated = true
                    }

                memberContactKey
                    ?.takeIf { it != registrationManager.contactKey }
                    ?.also {
                        registrationManager.edit().setContactKey(it).commit()
                        valuesUpdated = true
                    }

                pushToken
                    ?.takeIf { it != pushMessageManager.pushToken }
                    ?.also {
                        pushMessageManager.setPushToken(it)
                        valuesUpdated = true
                    }

                // A pushEnable change goes straight to enable or disable and sends no status
                // event, unlike updateSubscriptionStatus with a triggerBy.
                pushEnable
                    ?.takeIf { it != pushMessageManager.isPushEnabled }
                    ?.also {
                        if (it) pushMessageManager.enablePush() else pushMessageManager.disablePush()
                        valuesUpdated = true
                    }

                locale
                    ?.takeIf { it != registrationManager.attributes[CUSTOM_ATTRIBUTE_LOCALE] }
                    ?.also {
                        registrationManager.edit().setAttribute(CUSTOM_ATTRIBUTE_LOCALE, it).commit()
                        valuesUpdated = true
                    }

                if (valuesUpdated) {
                    logHandler.invoke(buildMCValues(eventName, pushModule))
                }
            }
        }
    }

    companion object {
        const val CUSTOM_ATTRIBUTE_MEMBER_ID = "Member ID"
        const val CUSTOM_ATTRIBUTE_LOCALE = "Locale"
        const val CUSTOM_ATTRIBUTE_ADVERTISING_ID = "Advertising ID"

        const val ACTION_OPT_IN = "Opt-in"
        const val ACTION_OPT_OUT = "Opt-out"

        /**
         * Created once, on first access, under a lock; if an injector component exists, it
         * receives the manager before the manager is returned.
         */
        val instance: MarketingCloudManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val manager = MarketingCloudManager()
            InjectorProvider.component?.inject(manager)
            manager
        }
    }

    /**
     * Commits the locale every time, even when it is unchanged, and reports nothing, unlike
     * setMCValues.
     */
    fun setLocale(locale: String) {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                Logger.t(TAG).d("Update locale: locale=$locale")
                val registrationManager = pushModule.registrationManager

                registrationManager.edit().setAttribute(CUSTOM_ATTRIBUTE_LOCALE, locale).commit()
            }
        }
    }
}
