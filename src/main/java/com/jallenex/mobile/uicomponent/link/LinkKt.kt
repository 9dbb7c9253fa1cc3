/*
 * Shows text as a tappable link. A tap detector sets a pressed flag while the pointer is down, and
 * that flag picks one of two design-system colours on each recomposition. The click handler runs
 * only when the press ends in a release; a cancelled press never runs it.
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

@Composable
fun Link(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    var pressed by remember { mutableStateOf(false) }
    // The pointerInput(Unit) block is never restarted, so it reads the handler through this
    // updated state and always calls the onClick from the latest recomposition.
    val currentOnClick by rememberUpdatedState(onClick)

    Text(
        text = text,
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures(
                // The link shows its pressed colour while held; the click fires only on release.
                onPress = {
                    pressed = true
                    val released = tryAwaitRelease()
                    pressed = false
                    if (released) {
                        // A null onClick still lets the colour change on press, but the tap then
                        // does nothing.
                        currentOnClick?.invoke()
                    }
                }
            )
        },
        color = if (pressed) DesignSystem.colors.contentBrandJadeDefault else DesignSystem.colors.contentBrandJadeActive,
        fontSize = 14.sp,
        lineHeight = 24.sp,
    )
}
