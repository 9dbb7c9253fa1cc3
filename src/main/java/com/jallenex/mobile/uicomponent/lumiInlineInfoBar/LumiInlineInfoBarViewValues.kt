/*
 * The inline info bar's values, written from their readers: its shape (the bar clips and fills to
 * it, and ShimmerBlock's placeholder takes it), the kit's 8 dp card corners; its backgrounds (a
 * solid colour or one of the design system's gradients, which the bar draws reversed); and its
 * sizes, each giving the bar's padding, the spacing between icon, text and arrow, the leading
 * icon's size and the text style. The sizes' values are the kit's tokens as its other bars use
 * them (the promotional bar's 16 dp padding, 24 and 20 dp icons, the body styles); Large, two lines
 * of body2 in its padding, is about the 72 dp of ShimmerBlock's placeholder for the bar.
 */
package com.jallenex.mobile.uicomponent.lumiInlineInfoBar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

object LumiInlineInfoBarView {
    val shape = RoundedCornerShape(DesignSystem.radii.radius8)

    sealed interface Background {
        data class Solid(val color: Color) : Background

        data class Gradient(val gradient: DesignSystem.ArbitraryLinearGradient) : Background
    }

    enum class BarSize(val contentPadding: PaddingValues, val horizontalSpacing: Dp, val iconSize: Dp) {
        Large(PaddingValues(DesignSystem.spacings.space16), DesignSystem.spacings.space12, 24.dp),
        Small(PaddingValues(DesignSystem.spacings.space12), DesignSystem.spacings.space8, 20.dp);

        val textStyle: TextStyle
            get() = if (this == Large) DesignSystem.typography.body2 else DesignSystem.typography.body3
    }
}
