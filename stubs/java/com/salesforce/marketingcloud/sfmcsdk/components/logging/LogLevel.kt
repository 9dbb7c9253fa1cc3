/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * The SDK's log levels, as logcat's priorities.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.logging

enum class LogLevel(val priority: Int) {
    DEBUG(android.util.Log.DEBUG),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR)
}
