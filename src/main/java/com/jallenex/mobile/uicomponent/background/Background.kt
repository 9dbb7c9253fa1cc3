/*
 * Models a background as exactly one of three sealed alternatives: a flat colour, a brush gradient
 * or a painted image. A `when` over it can therefore be exhaustive without an else branch.
 */
package com.jallenex.mobile.uicomponent.background

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

sealed interface Background {
    data class Solid(
        val color: Color,
    ) : Background

    data class Gradient(
        val brush: Brush,
    ) : Background

    /**
     * Image bundles the painter with its drawing options, and every option except the painter has
     * a default.
     */
    data class Image(
        val painter: Painter,
        val contentScale: ContentScale = ContentScale.Crop,
        val alignment: Alignment = Alignment.Center,
        val alpha: Float = 1f,
        val colorFilter: ColorFilter? = null,
        val backgroundColor: Color = Color.Transparent,
    ) : Background
}
