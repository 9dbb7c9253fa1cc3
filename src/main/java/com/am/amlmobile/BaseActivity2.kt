/*
 * Base of the newer (Compose and data-binding) screens. On top of BaseActivity it reports the page
 * on show: each time the screen resumes, the name that trackingPageName gives is sent as a page
 * state. A screen names itself by overriding getPageName (trackingPageName returns it) or
 * trackingPageName; a screen without a name sends nothing.
 */
package com.am.amlmobile

import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.Analytics2

open class BaseActivity2 : BaseActivity() {

    open fun getPageName(): String? = null

    open fun trackingPageName(): String? = getPageName()

    /** The name the page is reported under; "" when the screen has none. */
    open fun getAnalyticsName(): String = trackingPageName() ?: ""

    override fun onResume() {
        super.onResume()
        val name = trackingPageName()
        if (!name.isNullOrEmpty()) {
            Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, name, pageSection(name)))
        }
    }

    /** Reports a page view under the name, e.g. when the screen's content names its page late. */
    fun trackScreen(pageName: String) {
        if (pageName.isNotEmpty()) {
            Analytics2.trackEvent(this, AdobeAnalyticsEvent.createState(this, pageName, pageSection(pageName)))
        }
    }

    /** The section of a page name such as "AMAPP/SETTINGS_V2/ACCOUNT": its second part. */
    private fun pageSection(name: String): String = name.split('/').getOrElse(1) { name }
}
