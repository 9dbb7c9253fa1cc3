/*
 * The wellness module's analytics: page views and events, each with its page name (for example
 * "AM/APP/WELLNESS/GOAL/WATER/SET_DRINKING_REMINDER") and site section, and for events their category,
 * action and label. The screens call it as AnalyticsExtensions.trackScreen/trackEvent and as the
 * track, trackPageView and trackEvent extensions. Each record goes to the log and to the host's
 * receiver when the host sets one; the last records are kept for the host to read.
 */
package com.am.aspen.extension

import com.am.amlmobile.core.AppLogger

object AnalyticsExtensions {

    data class Record(val kind: String, val pageName: String, val siteSection: String, val details: List<String>)

    private const val KEEP = 50
    private val records = ArrayDeque<Record>()

    /** The host's analytics, if it gives the module one. */
    @Volatile
    var receiver: ((Record) -> Unit)? = null

    fun recent(): List<Record> = synchronized(records) { records.toList() }

    private fun record(record: Record) {
        synchronized(records) {
            records.addLast(record)
            while (records.size > KEEP) records.removeFirst()
        }
        AppLogger.infoTag(this, "${record.kind} ${record.pageName} ${record.siteSection} ${record.details.joinToString(" ")}")
        receiver?.invoke(record)
    }

    @JvmStatic
    fun trackScreen(pageName: String, siteSection: String) = record(Record("view", pageName, siteSection, emptyList()))

    @JvmStatic
    fun trackEvent(pageName: String, siteSection: String, vararg details: String) =
        record(Record("event", pageName, siteSection, details.toList()))
}

fun Any.track(pageName: String, siteSection: String) = AnalyticsExtensions.trackScreen(pageName, siteSection)

fun Any.trackPageView(pageName: String, siteSection: String) = AnalyticsExtensions.trackScreen(pageName, siteSection)

fun Any.trackEvent(pageName: String, siteSection: String, vararg details: String) =
    AnalyticsExtensions.trackEvent(pageName, siteSection, *details)
