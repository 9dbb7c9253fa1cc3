/*
 * Makes the sign-in and profile modules' tracker ready before a screen tags its first page: the
 * screen hands over the tracker's companion, and the shared tracker it gives is kept as the one
 * in use.
 */
package com.jallenex.cxmobile.lrp.activity

import com.jallenex.cxmobile.lrp.tealium.TealiumTracker

object TrackingInitializer {
    @Volatile
    var tracker: TealiumTracker? = null
        private set

    @JvmStatic
    fun initialize(trackerProvider: TealiumTracker.Companion) {
        if (tracker == null) {
            tracker = trackerProvider.getInstance()
        }
    }
}
