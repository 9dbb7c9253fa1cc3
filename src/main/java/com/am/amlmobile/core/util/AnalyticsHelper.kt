package com.am.amlmobile.core.util

/** Clicks on the newer screens' elements, tracked as actions of their page. */
object AnalyticsHelper {

    @JvmStatic
    fun trackClick(page: String, element: String) {
        AnalyticsTracker.trackEvent(pageName = page, action = element)
    }
}
