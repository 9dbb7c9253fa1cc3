/*
 * Draws a time reminder row: a 16 dp clock icon followed by optional single-line text. Both are
 * tinted in the functional reminder color, centered vertically and separated by a space4 gap.
 * section2IsDisplayable tells card code whether the reminder text passes isDisplayable.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * The icon tint and the text share this one color, so the two always match.
 */
private val Section2Color = DesignSystem.colors.contentFunctionalReminder

@Composable
internal fun Section2(
    text: String?
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn even when the text is null or empty. A null contentDescription gives
        // accessibility services no label for it.
        Image(
            painter = painterResource(id = R.drawable.ic_3_0_clock_filled),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(Section2Color)
        )
        if (!text.isNullOrEmpty()) {
            LumiTextView.Plain(
                text = text,
                constraints = TextConstraints(maxLines = 1),
                visuals = TextVisuals(color = Section2Color),
                style = DesignSystem.typography.body3
            )
        }
    }
}

/**
 * The result depends on timeReminderText alone.
 */
internal fun section2IsDisplayable(
    cardParams: LumiVerticalSmallCardsView.CardParams
): Boolean {
    return cardParams.timeReminderText.isDisplayable()
}
