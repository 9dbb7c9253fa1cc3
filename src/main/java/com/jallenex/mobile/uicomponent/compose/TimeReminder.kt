/*
 * Renders a one-line time reminder: a small tinted icon next to text, both in the same color, laid
 * out in a row with spacing between them. The composable emits nothing when the text is null or
 * empty. If no graphic is given, it falls back to a default clock drawable, so callers may pass
 * null for either argument.
 */
package com.jallenex.mobile.uicomponent.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Used both when the graphic argument is omitted and when null is passed explicitly, since the
 * default parameter value covers only omission.
 */
private val DefaultGraphic = Graphic(R.drawable.ic_3_0_clock_filled, null)
/**
 * Top-level value, read from DesignSystem once at initialization rather than on each composition.
 */
private val DefaultColor = DesignSystem.colors.contentFunctionalReminder

@Composable
fun TimeReminder(
    graphic: Graphic? = DefaultGraphic,
    timeReminderText: String?,
    color: Color = DefaultColor
) {
    // Only display time reminder text and icon if timeReminderText is not null or empty
    if (!timeReminderText.isNullOrEmpty()) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the same color as the text and has a fixed 16dp size,
            // independent of the text style.
            InternalLumiGraphicView(
                graphic = graphic ?: DefaultGraphic,
                modifier = Modifier
                    .size(16.dp),
                colorFilter = ColorFilter.tint(color)
            )

            // Because maxLines is 1, long reminder text is cut off by TextConstraints instead of
            // wrapping onto further lines.
            LumiTextView.Plain(
                text = timeReminderText,
                visuals = TextVisuals(
                    color = color
                ),
                constraints = TextConstraints(
                    maxLines = 1
                ),
                style = DesignSystem.typography.body3
            )
        }
    }
}

/**
 * Utility method to check if time reminder is displayable.
 */
fun timeReminderIsDisplayable(timeReminderText: String?) = timeReminderText.isDisplayable()
