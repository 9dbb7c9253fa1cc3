/*
 * Stores the actual label's text, style, color and scale so it can be composed later, and composes
 * ButtonText once on each invoke with a modifier built from scale.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.p_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A lambda class to host Composable function `ButtonText` for the button's actual text,
 * with its modifier built from [scale].
 */
internal class ActualTextLambda(
    private val text: String,
    private val style: TextStyle,
    private val color: Color,
    private val scale: Float
) {
    @Composable
    operator fun invoke() {
        ButtonText(
            text = text,
            style = style,
            color = color,
            modifier = p_2.a(Modifier, scale)
        )
    }
}
