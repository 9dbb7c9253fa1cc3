/*
 * Pairs an icon composable with a container background color into four fixed presets used by
 * LumiMessageView; the private constructor means callers can only pick one of the companion's
 * shared instances, so an icon always comes with its matching color.
 */
package com.jallenex.mobile.uicomponent.lumiMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 *  Used for the container color and icon of the [LumiMessageView]
 */
class LumiMessageViewPreset private constructor(
    val icon: @Composable () -> Unit,
    val containerColor: Color,
) {
    /**
     * Each preset is built once when the companion is first used and then shared by every caller.
     */
    companion object {
        val Error = LumiMessageViewPreset(
            icon = LumiMessageViewErrorIcon,
            containerColor = Color(0xFFFFEEEB),
        )
        val Warning = LumiMessageViewPreset(
            icon = LumiMessageViewWarningIcon,
            containerColor = Color(0xFFF5F2DC),
        )
        val Reminder = LumiMessageViewPreset(
            icon = LumiMessageViewReminderIcon,
            containerColor = Color(0xFFF7F1E1),
        )
        val Notification = LumiMessageViewPreset(
            icon = LumiMessageViewNotificationIcon,
            containerColor = Color(0xFFFFFFFF),
        )
    }
}
