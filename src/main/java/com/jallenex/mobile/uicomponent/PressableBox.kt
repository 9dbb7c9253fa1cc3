/*
 * Makes composables react to presses. PressableBox keeps its own pressed flag, lays a transparent
 * overlay over its content to detect taps, and passes the flag to StatelessPressableBox, which
 * scales the box by an animated value from AnimationUtils. The pressable modifier reports the same
 * press, release and tap steps as callbacks and does not scale anything.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import com.jallenex.mobile.uicomponent.utility.AnimationUtils

@Composable
private fun MyPreview() {
    PressableBox(
        content = {}
    )
}

/**
 * A [Box] which is scaled by a press animation while it is pressed.
 * @param onClick the action to perform when clicked.
 */
@Composable
fun PressableBox(
    modifier: Modifier = Modifier,
    propagateMinConstraints: Boolean = false,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // remember keeps the flag across recompositions, and each write recomposes the box so the
    // scale animation follows it.
    val isPressed = remember { mutableStateOf(false) }
    val currentOnClick = rememberUpdatedState(onClick)

    StatelessPressableBox(
        isPressed = isPressed.value,
        modifier = modifier,
        propagateMinConstraints = propagateMinConstraints,
    ) {
        // Content is emitted before the overlay, so the overlay sits on top and receives the
        // touches.
        content()

        // Transparent overlay covering the content that tracks presses
        Box(
            modifier = Modifier
                .matchParentSize()
                .pointerInput(Unit) {
                    // tryAwaitRelease returns true when the pointer lifts and false when the
                    // gesture is cancelled. The flag is cleared in both cases, but onClick runs
                    // only on a real release.
                    detectTapGestures(
                        onPress = {
                            isPressed.value = true

                            val released = tryAwaitRelease()
                            isPressed.value = false
                            if (released) {
                                currentOnClick.value?.invoke()
                            }
                        },
                    )
                }
        )
    }
}

/**
 * A stateless version of the [PressableBox], scaled by a press animation while [isPressed] is true.
 */
@Composable
fun StatelessPressableBox(
    isPressed: Boolean,
    modifier: Modifier = Modifier,
    propagateMinConstraints: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    // Reading scale.value here rescales the Box on every animation frame.
    val scale = AnimationUtils.rememberPressAnimation(isPressed)

    Box(
        modifier = modifier.scale(scale.value),
        propagateMinConstraints = propagateMinConstraints,
        content = content,
    )
}

fun Modifier.pressable(
    onDown: (() -> Unit)? = null,
    onUp: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
): Modifier {
    // The three callbacks are the keys, so passing different lambdas restarts the gesture
    // detector.
    return this.pointerInput(onDown, onUp, onClick) {
        // onUp runs on both release and cancel, so every onDown gets a matching onUp.
        detectTapGestures(
            onPress = {
                onDown?.invoke()

                val released = tryAwaitRelease()
                onUp?.invoke()

                if (released) {
                    onClick?.invoke()
                }
            }
        )
    }
}

/**
 * Forwards the three members of callbacks as function references to the lambda-based overload.
 */
fun Modifier.pressable(callbacks: PressableCallbacks) =
    pressable(callbacks::onDown, callbacks::onUp, callbacks::onClick)
