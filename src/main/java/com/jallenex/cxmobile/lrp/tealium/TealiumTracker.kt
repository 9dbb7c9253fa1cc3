package com.jallenex.cxmobile.lrp.tealium

import android.content.Context
import com.jallenex.centricloginauth.journey.constants.ErrorCode
import com.jallenex.mobile.core.tracking.PageTagger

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
        PageTagger.trackPageView("", "view", mapOf("page.name" to pageName, "membership.level" to membershipLevel))
    }

    companion object {
        private val shared = TealiumTracker()

        @JvmStatic
        fun getInstance(): TealiumTracker = shared

        @JvmStatic
        fun instance(): TealiumTracker = shared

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
