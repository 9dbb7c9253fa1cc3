/*
 * Groups parameter types for a native content page; TimeReminderParams holds an optional icon and
 * text, with its color defaulting to the design system's functional reminder color.
 */
package com.jallenex.mobile.uicomponent.lumiNativeContentPage

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic

object LumiNativeContentPage {
    data class TimeReminderParams(
        val icon: Graphic? = null,
        val text: String? = null,
        val color: Color = DesignSystem.colors.contentFunctionalReminder
    )
}
