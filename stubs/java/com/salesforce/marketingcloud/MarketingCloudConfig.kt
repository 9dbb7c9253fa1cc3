/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * The push module's settings, set through its builder; nothing is sent to the server they name.
 */
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

/**
 * Holds push settings copied once from a Builder whose setters each return the builder for
 * chaining; build throws IllegalArgumentException when the application id or access token is null
 * or empty, checks nothing else and never reads its context.
 */
class MarketingCloudConfig private constructor(builder: Builder) {
    val applicationId: String? = builder.applicationId
    val accessToken: String? = builder.accessToken
    val senderId: String? = builder.senderId
    val marketingCloudServerUrl: String? = builder.marketingCloudServerUrl
    val analyticsEnabled: Boolean = builder.analyticsEnabled
    val geofencingEnabled: Boolean = builder.geofencingEnabled
    val delayRegistrationUntilContactKeyIsSet: Boolean = builder.delayRegistrationUntilContactKeyIsSet
    val notificationCustomizationOptions: NotificationCustomizationOptions? = builder.notificationCustomizationOptions

    class Builder internal constructor() {
        internal var applicationId: String? = null
        internal var accessToken: String? = null
        internal var senderId: String? = null
        internal var marketingCloudServerUrl: String? = null
        internal var analyticsEnabled = false
        internal var geofencingEnabled = false
        internal var delayRegistrationUntilContactKeyIsSet = false
        internal var notificationCustomizationOptions: NotificationCustomizationOptions? = null

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { marketingCloudServerUrl = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analyticsEnabled = value }
        fun setGeofencingEnabled(value: Boolean) = apply { geofencingEnabled = value }
        fun setDelayRegistrationUntilContactKeyIsSet(value: Boolean) = apply { delayRegistrationUntilContactKeyIsSet = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { notificationCustomizationOptions = value }

        fun build(context: Context): MarketingCloudConfig {
            require(!applicationId.isNullOrEmpty() && !accessToken.isNullOrEmpty()) { "An application id and access token are required" }
            return MarketingCloudConfig(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
