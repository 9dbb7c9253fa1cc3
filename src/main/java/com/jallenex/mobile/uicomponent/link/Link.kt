/*
 * Renders a tappable text link whose color changes while a finger is held down, and which fires
 * its callback only when the press ends in a release. A remembered flag carries the press state
 * from the gesture handler to the text color, so each press and release recomposes the text.
 */
package com.jallenex.mobile.uicomponent.link

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Link 組件
 *
 * @param text 文字內容
 * @param modifier Modifier 實例
 * @param onClick 點擊事件回調
 */
@Composable
fun Link(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Remembered across recompositions; it starts false, so the link first draws in the active
    // color.
    var pressed by remember { mutableStateOf(false) }
    val currentOnClick by rememberUpdatedState(onClick)

    Text(
        text = text,
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(
                onPress = {
                    pressed = true
                    val released = tryAwaitRelease()
                    pressed = false
                    if (released) {
                        // tryAwaitRelease returns false when the press is cancelled, so cancelled
                        // presses reset the color but fire nothing; a null onClick makes taps do
                        // nothing.
                        currentOnClick?.invoke()
                    }
                },
            )
        },
        color = if (pressed) {
            // Pressed 狀態使用 content/brand/jade/default
            DesignSystem.colors.contentBrandJadeDefault
        } else {
            // Default 狀態使用 content/brand/jade/active
            DesignSystem.colors.contentBrandJadeActive
        },
        fontSize = 14.sp,
        lineHeight = 24.sp
    )
}
