/*
 * Stand-in for the Salesforce Marketing Cloud SDK (not served by any registry): a plain stand-in.
 * The push module's log listener and its levels; AndroidLogListener writes to logcat.
 */
package com.salesforce.marketingcloud

import android.util.Log

interface MCLogListener {
    fun out(level: Int, tag: String, message: String, throwable: Throwable?)

    class AndroidLogListener : MCLogListener {
        override fun out(level: Int, tag: String, message: String, throwable: Throwable?) {
            Log.println(level, tag, message + (throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
        }
    }

    companion object {
        const val VERBOSE = Log.VERBOSE
    }
}
