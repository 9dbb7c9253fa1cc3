/*
 * Renders a one-line highlight banner and offers null-safe checks on its params. Highlight draws a
 * full-width gradient box with padding and puts single-line subtitle text inside it. isDisplayable
 * and onDisplayable let callers test or act on params only when they are non-null and their text
 * passes isDisplayable.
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
fun Highlight(highlightParams: HighlightParams) {
    Box(
        modifier = Modifier
            .background(highlightParams.gradient.diagonalDownward)
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystem.spacings.space16,
                vertical = DesignSystem.spacings.space4,
            ),
    ) {
        val text = highlightParams.text
        // The gradient box and its padding are drawn even when the text is null or empty; only the
        // text is left out.
        if (!text.isNullOrEmpty()) {
            @Suppress("ComposeUnstableReceiver")
            LumiTextView.BasicFormatted(
                text,
                visuals = TextVisuals(color = highlightParams.textColor),
                constraints = TextConstraints(maxLines = 1),
                style = DesignSystem.typography.subtitle1,
            )
        }
    }
}

/**
 * A null receiver gives false, and its text is never read.
 */
fun HighlightParams?.isDisplayable(): Boolean = this != null && this.text.isDisplayable()

/**
 * If the [HighlightParams] is not null **and** its text is displayable,
 * the [block] will be executed on it.
 */
fun HighlightParams?.onDisplayable(block: HighlightParams.() -> Unit) {
    // The block runs at most once, with the params as its receiver; otherwise nothing happens.
    if (this != null && text.isDisplayable()) this.block()
}
