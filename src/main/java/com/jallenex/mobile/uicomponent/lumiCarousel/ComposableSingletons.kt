/*
 * Holds fixed composable lambdas with sample carousel content. lambda2 builds one full-graphic
 * banner card per index and reuses lambda1 as that card's tag slot. lambda3 supplies a plain
 * "Next" label for a row-scoped slot.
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
 * Every card drawn by lambda2 uses this one tag slot, so all sample cards show the same tag.
 */
internal val lambda1: @Composable () -> Unit =  {
    LumiBannerCardTagView(
        tagIcon = Graphic(ColorPainter(Color.g()), null),
        tagText = "Hey",
    )
}

/**
 * The index goes in before repeat, so index 3 gives a title that starts "(3) " in both copies.
 */
internal val lambda2: @Composable (Int) -> Unit =  { index ->
    LumiFullGraphicBannerCardView(
        tag = lambda1,
        title = "($index) Title with bold highlighted content".repeat(2),
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
        buttonText = "BUTTON",
        graphic = Graphic(ColorPainter(Color.k()), null)
    )
}

internal val lambda3: @Composable RowScope.() -> Unit =  {
    Text(text = "Next")
}
