package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import java.lang.ref.WeakReference

/** A screen held for a tracking call that may outlive it: nothing is tracked once it is gone. */
class ActivityReference(activity: Activity) {
    private val reference = WeakReference(activity)

    val activity: Activity?
        get() = reference.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}

/** A card shown to the member: a view event named after the card, on the screen's page. */
fun trackCardView(activity: ActivityReference, taggingContext: TaggingContext, cardName: String) {
    if (activity.activity == null) return
    TaggingHelper.trackEvent(TealiumTracker.getInstance(), taggingContext, "$cardName::VIEW")
}
