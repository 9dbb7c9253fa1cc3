/*
 * Darkens the right two-thirds of the card image.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import android.content.Context
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.R

fun CacheDrawScope.contentCardGradientOverlay(context: Context): DrawResult {
    val colorsLT = listOf(
        Color.Transparent,
        Color(context.getColor(R.color.cx_lrp_text_color_black)),
    )
    // For a 300 px wide card, the gradient runs from transparent at 100 px to black at 300 px.
    val startXOffset = size.width / 3
    val brush = Brush.horizontalGradient(
        colors = colorsLT,
        startX = startXOffset,
        endX = size.width
    )
    return onDrawWithContent {
        drawContent()
        // Multiply darkens the image beneath, and drawing after drawContent keeps the overlay on
        // top.
        drawRect(brush = brush, blendMode = BlendMode.Multiply)
    }
}
