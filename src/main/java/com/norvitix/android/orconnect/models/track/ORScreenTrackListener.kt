/*
 * Callback contract for reporting a screen view by its page section and screen name.
 */
package com.norvitix.android.orconnect.models.track

interface ORScreenTrackListener {
    /**
     * Screen Trigger.
     * @param pageSection page section
     * @param screenName screen Name
     */
    fun onPage(pageSection: String, screenName: String)
}
