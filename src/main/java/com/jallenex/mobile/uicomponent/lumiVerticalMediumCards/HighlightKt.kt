/*
 * Draws a full-width highlight strip for a medium card. The strip is a box painted with the
 * params' diagonal downward gradient and padded by design spacings (16 horizontal, 4 vertical),
 * holding a single line of formatted text. Two extensions on nullable params let callers test for,
 * or act on, a highlight only when it exists and its text passes the displayable check.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.HighlightParams
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

@Composable
fun Highlight(highlight: HighlightParams) {
    Box(
        modifier = Modifier
            .background(highlight.gradient.diagonalDownward)
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space4,
            ),
    ) {
        // If the text is null or empty, the gradient box and its padding still render, just with
        // no text inside.
        highlight.text?.takeIf { it.isNotEmpty() }?.let {
            LumiTextView.BasicFormatted(
                text = it,
                visuals = TextVisuals(color = highlight.textColor),
                style = DesignSystem.typography.subtitle1,
                constraints = TextConstraints(maxLines = 1),
            )
        }
    }
}

/**
 * Null params are never displayable; otherwise the result is whatever the text's own isDisplayable
 * check returns.
 */
fun HighlightParams?.isDisplayable() = this != null && text.isDisplayable()

/**
 * Passes the params to block as a non-null value, so callers skip their own null and text checks.
 */
fun HighlightParams?.onDisplayable(block: (HighlightParams) -> Unit) {
    if (this != null && text.isDisplayable()) block(this)
}
