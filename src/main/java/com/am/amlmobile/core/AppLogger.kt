/*
 * The app's one logger. Callers name it in several ways (AppLogger.log, logError, debug, infoTag, the
 * extension functions logDebug, and the injected EventLogger); each of them ends in writeLine, which
 * tags the line with the simple class name of the object that logs, so a line reads where it came from.
 */
package com.am.amlmobile.core

import android.util.Log
import javax.inject.Inject

object AppLogger {

    private const val DEFAULT_TAG = "AppLogger"

    /** The tag for a source: a String is used as it stands, any other object gives its class name. */
    @JvmStatic
    fun tagOf(source: Any?): String = when (source) {
        null -> DEFAULT_TAG
        is String -> source
        else -> source.javaClass.simpleName.ifEmpty { source.javaClass.name.substringAfterLast('.') }
    }

    @JvmStatic
    fun log(source: Any?, message: String?) = writeLine(Log.DEBUG, tagOf(source), message)

    @JvmStatic
    fun log(source: Any?, tag: String?, message: String?) = writeLine(Log.DEBUG, "${tagOf(source)}/${tag ?: ""}", message)

    /** The form with the source given after the message; owner only matters when source is null. */
    @JvmStatic
    fun log(message: String?, source: Any?, owner: Any?) = writeLine(Log.DEBUG, tagOf(source ?: owner), message)

    @JvmStatic
    fun log(source: Any?, owner: Any?, message: String?) = writeLine(Log.DEBUG, tagOf(source ?: owner), message)

    /** Android's priority form, for example log(Log.ERROR, "MLC_LOGOUT_ERROR", message). */
    @JvmStatic
    fun log(priority: Int, tag: String?, message: String?) = writeLine(priority, tag ?: DEFAULT_TAG, message)

    @JvmStatic
    fun debug(source: Any?, message: String?) = writeLine(Log.DEBUG, tagOf(source), message)

    @JvmStatic
    fun infoTag(source: Any?, message: String?) = writeLine(Log.INFO, tagOf(source), message)

    @JvmStatic
    fun error(source: Any?, message: String?) = writeLine(Log.ERROR, tagOf(source), message)

    @JvmStatic
    fun logError(source: Any?, message: String?) = writeLine(Log.ERROR, tagOf(source), message)

    @JvmStatic
    fun logError(message: String?, source: Any?, owner: Any?) = writeLine(Log.ERROR, tagOf(source ?: owner), message)

    @JvmStatic
    fun logException(throwable: Throwable?) =
        writeLine(Log.ERROR, DEFAULT_TAG, throwable?.let { Log.getStackTraceString(it) })

    /** Reports an error object that is no Throwable (a server error body, for example) by its text. */
    @JvmStatic
    fun report(error: Any?) = when (error) {
        is Throwable -> logException(error)
        else -> writeLine(Log.ERROR, tagOf(error), error?.toString())
    }

    private fun writeLine(priority: Int, tag: String, message: String?): Int =
        Log.println(priority, tag, message ?: "null")
}

/** Logs a debug line tagged with the receiver's class. */
fun Any.logDebug(message: String?) {
    AppLogger.debug(this, message)
}

/** The injected form of the logger, for screens that log named events. */
class EventLogger @Inject constructor() {
    fun log(event: String?) {
        AppLogger.infoTag(this, event)
    }
}
