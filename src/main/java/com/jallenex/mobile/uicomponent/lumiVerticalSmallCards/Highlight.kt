/*
 * Draws a full-width strip with a diagonal gradient background and one line of formatted text. Two
 * nullable-receiver helpers decide whether a highlight should be shown, both applying the same
 * rule: the params are non-null and their text passes the shared isDisplayable check. Callers
 * either test isDisplayable or run a block through onDisplayable, and Highlight itself assumes
 * that check has already passed.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * The nullable receiver lets callers test a possibly absent highlight without a separate null
 * check.
 */
val LumiVerticalSmallCardsView.HighlightParams?.isDisplayable: Boolean
    get() = this != null && text.isDisplayable()

inline fun LumiVerticalSmallCardsView.HighlightParams?.onDisplayable(block: (highlight: LumiVerticalSmallCardsView.HighlightParams) -> Unit) {
    // Repeats the isDisplayable condition rather than calling it, so any change to the rule must
    // be made in both places.
    if (this != null && text.isDisplayable()) block(this)
}

/**
 * **Highlight**
 * * *Do not use if [highlight.isDisplayable][isDisplayable] is `false`.*
 * @param highlight Example: *Coming Soon*...
 */
@Composable fun Highlight(highlight: LumiVerticalSmallCardsView.HighlightParams) {
    Box(
        modifier = Modifier
            .background(brush = highlight.gradient.diagonalDownward /* Background Gradient */)
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space12, vertical = DesignSystem.spacings.space4)
    ) /* Highlight */ {
        LumiTextView.BasicFormatted(
            text = highlight.text?.takeIf(String::isNotEmpty) ?: return@Box,
            visuals = TextVisuals(),
            style = DesignSystem.typography.subtitle2,
            constraints = TextConstraints(maxLines = 1)
        )
    }
}
