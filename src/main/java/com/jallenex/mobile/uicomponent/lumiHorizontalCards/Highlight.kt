/*
 * Draws a full-width, single-line highlight strip with a diagonal gradient behind subtitle text,
 * using file-level defaults wherever the params or their gradient or color are null. The two
 * extensions let callers skip the strip unless the params are non-null and their text passes
 * isDisplayable.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

@Composable
internal fun Highlight(params: LumiHorizontalDefaultCardsView.HighlightParams?) {
    // Background comes before padding in the chain, so the gradient also fills the padded area.
    Box(
        modifier = Modifier
            .background(params?.gradient?.diagonalDownward ?: gradient.diagonalDownward)
            .fillMaxWidth()
            .padding(vertical = DesignSystem.spacings.space4, horizontal = DesignSystem.spacings.space16)
    ) {
        // With null params the text is empty; longer text is cut at one line.
        LumiTextView.BasicFormatted(
            text = params?.text ?: "",
            visuals = TextVisuals(
                color = params?.textColor ?: TextColor,
            ),
            constraints = TextConstraints(maxLines = 1),
            style = DesignSystem.typography.subtitle2
        )
    }
}

private val gradient: DesignSystem.ArbitraryLinearGradient = DesignSystem.ArbitraryLinearGradient(
    0f to Color(0xFFF6FAFA),
    1f to Color(0xFFE8F3F4)
)

private val TextColor = DesignSystem.colors.contentNeutralPrimary

internal val LumiHorizontalDefaultCardsView.HighlightParams?.isDisplayable: Boolean
    get() = this != null && text.isDisplayable()

/**
 * Same check as isDisplayable; block runs only then, with the receiver as non-null.
 */
internal fun LumiHorizontalDefaultCardsView.HighlightParams?.onDisplayable(
    block: (LumiHorizontalDefaultCardsView.HighlightParams) -> Unit
) {
    if (this != null && text.isDisplayable()) {
        block(this)
    }
}
