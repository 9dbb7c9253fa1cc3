package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker

/** The tracker as a screen hands it to TaggingHelper: the module's tracker, for that screen. */
class TaggingAnalytics(val activity: Activity) {
    val tracker: TealiumTracker
        get() = TealiumTracker.getInstance()
}
