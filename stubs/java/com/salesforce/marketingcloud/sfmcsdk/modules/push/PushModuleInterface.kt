/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * The push module the SDK hands out once set up: its push message manager (push on or off, the
 * device's push token) and its registration manager (the device id, the contact key and the
 * registration's attributes). Everything is kept on the device; nothing is registered anywhere.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules.push

interface PushModuleInterface {
    val pushMessageManager: PushMessageManager
    val registrationManager: RegistrationManager
    val state: String

    interface PushMessageManager {
        val pushToken: String?
        val isPushEnabled: Boolean
        val pushDebugInfo: String
        fun setPushToken(token: String)
        fun enablePush(): Boolean
        fun disablePush(): Boolean
    }

    interface RegistrationManager {
        val deviceId: String
        val contactKey: String?
        val attributes: Map<String, String>
        fun edit(): Editor

        /** Changes that take effect together on commit. */
        interface Editor {
            fun setAttribute(key: String, value: String): Editor
            fun setContactKey(contactKey: String): Editor
            fun commit(): Boolean
        }
    }
}
