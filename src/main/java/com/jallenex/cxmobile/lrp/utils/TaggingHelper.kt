package com.jallenex.cxmobile.lrp.utils

import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel

/**
 * Sends a screen's page views, clicks and events through the tracker, named from the screen's
 * tagging context: the page is "<app>/<pillar>/<path levels>", a click is "<section>::<button>",
 * and an event carries its own name. A disabled context sends nothing; an error is tracked by its
 * code only when TealiumTracker counts it as a real failure.
 */
object TaggingHelper {

    @JvmStatic
    fun pagePath(taggingContext: TaggingContext): String =
        listOfNotNull(taggingContext.app ?: TealiumTracker.getInstance().pagePrefix, taggingContext.pillar)
            .plus(taggingContext.path.orEmpty())
            .joinToString("/")

    @JvmStatic
    fun trackScreen(tracker: TealiumTracker, taggingContext: TaggingContext) {
        if (!taggingContext.enabled) return
        tracker.trackPage(TrackerContext.none, pagePath(taggingContext), taggingContext.pillar.orEmpty())
    }

    @JvmStatic
    fun trackPageView(tracker: TealiumTracker, taggingContext: TaggingContext) = trackScreen(tracker, taggingContext)

    /** The page view of a screen that has (re)loaded. */
    @JvmStatic
    fun flush(tracker: TealiumTracker, taggingContext: TaggingContext) = trackScreen(tracker, taggingContext)

    @JvmStatic
    fun trackEvent(tracker: TealiumTracker, taggingContext: TaggingContext, eventName: String) {
        if (!taggingContext.enabled) return
        tracker.trackEvent(eventName, url = pagePath(taggingContext), nonInteraction = true)
    }

    @JvmStatic
    fun track(tracker: TealiumTracker, taggingContext: TaggingContext, eventName: String) =
        trackEvent(tracker, taggingContext, eventName)

    @JvmStatic
    fun track(analytics: TaggingAnalytics, taggingContext: TaggingContext, eventName: String) =
        trackEvent(analytics.tracker, taggingContext, eventName)

    @JvmStatic
    fun trackAction(tracker: TealiumTracker, taggingContext: TaggingContext, eventName: String) =
        trackEvent(tracker, taggingContext, eventName)

    @JvmStatic
    fun trackClick(tracker: TealiumTracker, taggingContext: TaggingContext, section: String, button: String) {
        if (!taggingContext.enabled) return
        tracker.trackInteraction(
            "USER-INTERACTIONS::" + tracker.getSiteName(), "$section::$button", "", "1",
            taggingContext.pillar.orEmpty(), pagePath(taggingContext)
        )
    }

    @JvmStatic
    fun trackAction(tracker: TealiumTracker, taggingContext: TaggingContext, section: String, button: String) =
        trackClick(tracker, taggingContext, section, button)

    @JvmStatic
    fun trackButtonClick(tracker: TealiumTracker, taggingContext: TaggingContext, section: String, button: String) =
        trackClick(tracker, taggingContext, section, button)

    @JvmStatic
    fun logTagging(tracker: TealiumTracker, taggingContext: TaggingContext, section: String, button: String) =
        trackClick(tracker, taggingContext, section, button)

    /** A failure event under the error's code (its text when it has none). */
    @JvmStatic
    fun trackError(tracker: TealiumTracker, taggingContext: TaggingContext, error: Any?) {
        val code = errorCode(error)
        if (TealiumTracker.isTrackable(code)) trackEvent(tracker, taggingContext, "ERROR::$code")
    }

    private fun errorCode(error: Any?): String? = when (error) {
        null -> null
        is APIServiceFailedModel -> error.coreRetrofitErrorModel?.details?.firstOrNull()?.code ?: error.errorType.name
        is Throwable -> error.message
        else -> error.toString()
    }

    /** Page views need no context of their own here; the tracker is told the page path. */
    private object TrackerContext {
        val none: android.content.Context get() = com.jallenex.mobile.core.CoreServiceLocator.appContext()
    }
}
