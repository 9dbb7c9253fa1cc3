package com.jallenex.cxmobile.lrp.tealium

import android.content.Context
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.core.tracking.PageTagger
import com.jallenex.mobile.core.utils.AppSettingUtils

/**
 * The sign-in and profile screens' analytics: page views and events, named under the app's page
 * prefix ("APP/MEMBER/..."), handed to the platform's PageTagger. Failures are tracked only for a
 * real error code: a journey the member ended himself is no failure.
 */
class TealiumTracker private constructor() {

    /** The first part of every page name. */
    val pagePrefix: String = "APP"

    fun trackEvent(eventName: String, membershipLevel: String = "", url: String = "", nonInteraction: Boolean = false) {
        PageTagger.track(
            eventName,
            mapOf("membership.level" to membershipLevel, "page.url" to url, "non.interaction" to nonInteraction),
            ""
        )
    }

    fun track(eventName: String, membershipLevel: String = "", isInteraction: Boolean = true) =
        trackEvent(eventName, membershipLevel, nonInteraction = !isInteraction)

    fun trackView(context: Context, pageName: String, membershipLevel: String = "") {
        lastPageName = pageName
        PageTagger.trackPageView("", "view", mapOf("page.name" to pageName, "membership.level" to membershipLevel))
    }

    /** The site part of page paths ("APP/MEMBER/..."): the page prefix. */
    fun getSiteName(): String = pagePrefix

    /** A user interaction on a page: the event and its name, value and origin, under the page's pillar and path. */
    fun trackInteraction(event: String, eventName: String, eventValue: String, eventFrom: String, pillar: String, pagePath: String) {
        PageTagger.track(
            eventName,
            mapOf("event" to event, "event.value" to eventValue, "event.from" to eventFrom, "page.pillar" to pillar, "page.url" to pagePath),
            ""
        )
    }

    /** An interaction given as event, name, value and origin, under the page's pillar and path. */
    fun trackEvent(event: String, eventName: String, eventValue: String, eventFrom: String, pillar: String, pagePath: String) =
        trackInteraction(event, eventName, eventValue, eventFrom, pillar, pagePath)

    /** A page view of a screen by its name. */
    fun trackScreen(context: Context, screenName: String) = trackView(context, screenName)

    /** A page view of the page at pagePath, under its pillar. */
    fun trackPage(context: Context, pagePath: String, pillar: String) {
        lastPageName = pagePath
        PageTagger.trackPageView("", "view", mapOf("page.name" to pagePath, "page.pillar" to pillar))
    }

    /** A page view of the page at pagePath, under its pillar (the entry and result pages' form). */
    fun trackPageView(context: Context, pagePath: String, pillar: String) = trackPage(context, pagePath, pillar)

    /** A failed call's error code, when it is one worth tracking. */
    fun trackErrorEvent(errorCode: String?) {
        if (isTrackable(errorCode)) {
            PageTagger.track("ERROR", mapOf("error.code" to errorCode.orEmpty()), "")
        }
    }

    /** A tap on a call to action, by its name. */
    fun trackAction(actionName: String) = trackEvent(actionName)

    /** Whether the address is a Yahoo mail address (its sign-up thank-you page is its own); null without one. */
    fun isYahooEmail(email: String?): Boolean? =
        email?.takeIf { it.isNotEmpty() }?.substringAfterLast('@')?.lowercase()?.let { it == "yahoo.com" || it.startsWith("yahoo.") }

    /** The first part of page paths: the page prefix. */
    fun baseUrl(): String = pagePrefix

    /** The first part of every page path: the page prefix. */
    fun getPageNamePrefix(): String = pagePrefix

    /** The visitor's part of the sign-in pages' paths ("<visitor>/MEMBER/SIGNIN"): the page prefix. */
    val visitorId: String
        get() = pagePrefix

    /** An event from a screen (the sign-in pages' form). */
    fun trackEvent(context: Context, eventName: String, membershipLevel: String) = trackEvent(eventName, membershipLevel)

    /** The name of the page last viewed (the page prefix before any). */
    fun getPageName(): String = lastPageName ?: pagePrefix

    // The re-sign-in screen's forms: a tap on a button (its name and what it does), a
    // screen's page view under its pillar, and the locale that its page names start with.
    fun trackButtonClick(buttonName: String, action: String) = trackEvent(buttonName, url = action)

    fun trackScreen(context: Context, screenName: String, pillar: String) = trackPage(context, screenName, pillar)

    val locale: String
        get() = AppSettingUtils.getLocale(CoreServiceLocator.appContext())

    @Volatile
    private var lastPageName: String? = null

    companion object {
        private val shared = TealiumTracker()

        @JvmStatic
        fun getInstance(): TealiumTracker = shared

        @JvmStatic
        fun instance(): TealiumTracker = shared

        /** The same tracker, for callers that read it as a property. */
        @get:JvmName("instanceValue")
        val instance: TealiumTracker
            get() = shared

        /** The tracker, for callers that reach it inside `TealiumTracker.apply { }`. */
        val tracker: TealiumTracker
            get() = shared

        /** True for a value worth a failure event: not empty and not a journey the member ended. */
        @JvmStatic
        fun isTrackable(code: String?): Boolean =
            !code.isNullOrEmpty() && code != ErrorCode.JOURNEY_ENDED_MANUALLY.backendValue

        @JvmStatic
        fun isTrackedError(code: String?): Boolean = isTrackable(code)
    }
}
