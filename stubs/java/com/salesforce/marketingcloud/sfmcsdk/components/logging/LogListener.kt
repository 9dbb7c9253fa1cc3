/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * Where the SDK's log lines go; AndroidLogger writes them to logcat.
 */
package com.salesforce.marketingcloud.sfmcsdk.components.logging

interface LogListener {
    fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?)

    class AndroidLogger : LogListener {
        override fun out(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
            android.util.Log.println(level.priority, tag, message)
        }
    }
}
