/*
 * Handles status message events by calling StatusTracker once for each success message; messages
 * of any other type are ignored.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp_profile_aos.utils.StatusTracker
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import event.Event
import statusmessage.StatusMessage

internal object StatusMessageHandler {
    fun onStatusMessage(event: Event<StatusMessage>) {
        if (event.content.type == StatusMessageType.SUCCESS) {
            StatusTracker.track()
        }
    }
}
