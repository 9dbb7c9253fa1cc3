/*
 * Stores the test label's text, style and color and composes ButtonText with them on each invoke,
 * with no scale and no modifier.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A lambda class to host Composable function `ButtonText` for the button's test text,
 * with the default modifier.
 */
internal class TestTextLambda(
    private val text: String,
    private val style: TextStyle,
    private val color: Color
) {
    @Composable
    operator fun invoke() {
        // The modifier argument is left out, so ButtonText's own default value for that parameter
        // is used.
        ButtonText(
            text = text,
            style = style,
            color = color
        )
    }
}
