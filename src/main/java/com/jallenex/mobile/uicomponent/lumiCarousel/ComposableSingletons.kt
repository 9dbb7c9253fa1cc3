/*
 * Holds fixed composable lambdas with sample carousel content. bannerCardSample builds one
 * full-graphic banner card per index and reuses tagSample as that card's tag slot. nextLabel
 * supplies a plain "Next" label for a row-scoped slot.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiFullGraphicBannerCardView
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView

/**
 * Every card drawn by bannerCardSample uses this one tag slot, so all sample cards show the same
 * tag.
 */
internal val tagSample: @Composable () -> Unit =  {
    LumiBannerCardTagView(
        tagIcon = Graphic(ColorPainter(Color.g()), null),
        tagText = "Hey",
    )
}

/**
 * The index goes in before repeat, so index 3 gives a title that starts "(3) " in both copies.
 */
internal val bannerCardSample: @Composable (Int) -> Unit =  { index ->
    LumiFullGraphicBannerCardView(
        tag = tagSample,
        title = "($index) Title with bold highlighted content".repeat(2),
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
        buttonText = "BUTTON",
        graphic = Graphic(ColorPainter(Color.k()), null)
    )
}

internal val nextLabel: @Composable RowScope.() -> Unit =  {
    Text(text = "Next")
}
