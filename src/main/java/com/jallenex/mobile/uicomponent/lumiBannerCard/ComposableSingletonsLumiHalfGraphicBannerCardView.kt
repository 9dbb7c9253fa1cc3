/*
 * Keeps one shared composable lambda for the half-graphic banner card, rendering a banner tag with
 * fixed text and a leading icon painted in a single solid color.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView

object ComposableSingletonsLumiHalfGraphicBannerCardView {
    internal val tagWithGraphic: @Composable () -> Unit = {
        LumiBannerCardTagView(
            text = "Hey",
            leadingIcon = Graphic.Local(ColorPainter(Color.g()), null)
        )
    }
}
