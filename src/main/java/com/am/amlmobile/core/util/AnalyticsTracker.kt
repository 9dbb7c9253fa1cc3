package com.am.amlmobile.core.util

import com.am.amlmobile.AMLApplication
import com.am.amlmobile.analytics.AdobeAnalyticsEvent
import com.am.amlmobile.analytics.Analytics2
import com.am.amlmobile.core.constant.TealiumConstants.TealiumErrorScenery
import com.am.amlmobile.core.constant.TealiumConstants.TealiumErrorType

/**
 * The newer screens' page views and clicks, sent to Adobe Analytics (Analytics2). A page view
 * names its page (pageName or screenName) and section (siteSection, screenCategory or category);
 * a click names its page and what was clicked.
 */
object AnalyticsTracker {

    @JvmStatic
    fun trackScreen(
        pageName: String? = null,
        screenName: String? = null,
        siteSection: String? = null,
        screenCategory: String? = null,
        category: String? = null
    ) {
        val context = AMLApplication.instance() ?: return
        val page = pageName ?: screenName ?: return
        val section = siteSection ?: screenCategory ?: category ?: ""
        Analytics2.trackEvent(context, AdobeAnalyticsEvent.createState(context, page, section))
    }

    @JvmStatic
    fun trackPageView(screenName: String, category: String = "") {
        trackScreen(screenName = screenName, category = category)
    }

    /** A click (action) on the page. */
    @JvmStatic
    fun trackEvent(pageName: String, action: String) {
        val context = AMLApplication.instance() ?: return
        Analytics2.trackEvent(context, AdobeAnalyticsEvent.createAction(context, action, "", pageName, ""))
    }

    /** A click on a component of a page: the page (source) and the component's tagged name. */
    @JvmStatic
    fun track(source: String?, action: String) {
        trackEvent(source.orEmpty(), action)
    }

    /**
     * An error the member met on a page: its kind and type, the page's section, and the error's
     * code and message, sent as an action of the section's error page.
     */
    @JvmStatic
    fun trackError(
        scenery: TealiumErrorScenery,
        type: TealiumErrorType,
        pageSection: String = "",
        errorCode: String = "",
        errorMessage: String = ""
    ) {
        val context = AMLApplication.instance() ?: return
        Analytics2.trackEvent(
            context,
            AdobeAnalyticsEvent.createAction(
                context,
                "${scenery.value}:${type.value}:$errorCode:$errorMessage",
                "error",
                "${pageSection}_error",
                pageSection
            )
        )
    }
}
