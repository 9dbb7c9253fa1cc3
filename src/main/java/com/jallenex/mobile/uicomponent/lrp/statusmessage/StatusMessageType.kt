/*
 * Maps each status message kind to an optional icon drawable and a background color resource, so a
 * view can style a message from its type alone.
 */
package com.jallenex.mobile.uicomponent.lrp.statusmessage

import com.jallenex.mobile.uicomponent.R

enum class StatusMessageType(var resIcon: Int?, var backgroundColor: Int) {
    SUCCESS(R.drawable.icon_status_message_successful, R.color.status_message_success),
    ERROR(R.drawable.icon_status_message_error, R.color.status_message_error),
    /**
     * WARNING, REMINDER and INFORMATION share one background color, so only their icon sets them
     * apart.
     */
    WARNING(R.drawable.icon_status_message_warning, R.color.status_message_other),
    REMINDER(R.drawable.icon_status_message_reminder, R.color.status_message_other),
    INFORMATION(R.drawable.icon_status_message_info, R.color.status_message_other),
    /**
     * resIcon is null here, so callers must handle a message without an icon.
     */
    LOADING(null, R.color.status_message_other)
}
