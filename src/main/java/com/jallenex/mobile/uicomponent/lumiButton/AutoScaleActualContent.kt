/*
 * Renders the text through ButtonText, passing the stored style and colour unchanged and adding a
 * modifier built from the stored scale value.
 */
package com.jallenex.mobile.uicomponent.lumiButton

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
* Button text drawn with the computed scale factor
* */
private class AutoScaleActualContent(
    private val text: String,
    private val style: TextStyle,
    private val color: Color,
    private val scale: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The scale is fixed at construction, so a changed scale needs a new instance of this
        // class.
        ButtonText(
            text = text,
            textStyle = style,
            color = color,
            modifier = Modifier.a(scale)
        )
    }
}
