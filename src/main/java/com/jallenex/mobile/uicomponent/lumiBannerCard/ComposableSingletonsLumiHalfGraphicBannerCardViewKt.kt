/*
 * Defines a banner card tag labelled "Hey" whose icon is a local graphic painted as a solid colour
 * by a ColorPainter.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView

private val halfGraphicTagSample: @Composable () -> Unit = {
    LumiBannerCardTagView(icon = Graphic.Local(ColorPainter(Color.g()), null), text = "Hey")
}
