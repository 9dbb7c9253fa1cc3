/*
 * Callback contract for reporting a tracked user event, identified by page section, screen name,
 * component and event name.
 */
package com.norvitix.android.orconnect.models.track

interface OREventTrackListener {
    /**
     * Event Trigger
     * @param pageSection page section
     * @param screenName screen Name
     * @param eventComponent event component
     * @param eventName event name
     */
    fun onEvent(pageSection: String, screenName: String, eventComponent: String, eventName: String)
}
