/*
 * Emits the same ButtonText as the scaled variant but passes no modifier, giving a reference
 * rendering whose size reflects the plain text.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
* Unscaled button text, used to measure the text
* */
private class AutoScaleTestContent(
    private val text: String,
    private val style: TextStyle,
    private val color: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Style and colour should match the scaled content, so that the measured size corresponds
        // to what is finally drawn.
        ButtonText(
            text = text,
            textStyle = style,
            color = color
        )
    }

}
