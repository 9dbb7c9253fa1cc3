/*
 * Keeps a toggle's on and enabled values as plain properties and mirrors every write into a
 * matching state flow, so callers can read the current value or collect its changes.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.interpolate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

object LumiToggle {
    class State(
        isOn: Boolean = false,
        isEnabled: Boolean = true
    ) {
        private val _isOnFlow = MutableStateFlow(isOn)
        private val _isEnabledFlow = MutableStateFlow(isEnabled)

        /**
         * Whether the toggle is turned on.
         */
        var isOn: Boolean = isOn
            set(value) {
                field = value
                // Writing the flow after the field keeps both copies equal; setting the same value
                // again emits nothing, because a StateFlow skips equal values.
                _isOnFlow.value = value
            }

        /**
         * Whether the toggle is interactive.
         */
        var isEnabled: Boolean = isEnabled
            set(value) {
                field = value
                _isEnabledFlow.value = value
            }

        internal val isOnFlow: StateFlow<Boolean>
            get() = _isOnFlow
        internal val isEnabledFlow: StateFlow<Boolean>
            get() = _isEnabledFlow
    }
}

/*
 * Draws a 44 by 24 dp pill-shaped toggle on a Canvas, reading its on and enabled values from the
 * flows of a LumiToggle.State. Taps flip the on value, and horizontal drags set it from the sign
 * of the summed drag, but only while enabled. The on value drives a 300 ms fraction that picks
 * both colors and slides the circle between the rounded ends. A keyed effect reports changes of
 * the on value to an optional callback.
 */
/**
 * Gap kept between the circle and the container edge, subtracted from the half-height radius.
 */
private val CircleMargin = DesignSystem.spacings.space2

/**
 * LumiToggle: A composable function that displays a toggle switch.
 * @param modifier applied to [LumiToggle].
 * @param state [LumiToggle.State] instance to control the state of [LumiToggle].
 * @param onChanged Fires when the toggle changes between on or off states.
 */
@Composable
fun LumiToggle(
    modifier: Modifier = Modifier,
    state: LumiToggle.State = rememberToggleState(),
    onChanged: ((Boolean) -> Unit)? = null
) {
    val isOn by state.isOnFlow.collectAsState()
    val isEnabled by state.isEnabledFlow.collectAsState()

    // drop(1) skips the value that is current when collection starts, so the initial on value is
    // not reported as a change.
    LaunchedEffect(isOn) {
        snapshotFlow { isOn }
            .drop(1)
            .distinctUntilChanged()
            .collect { isOn ->
                onChanged?.invoke(isOn)
            }
    }

    // The fraction runs from 0 when off to 1 when on; at 0.5 the circle sits halfway along its
    // track.
    val animation by animateFloatAsState(
        targetValue = if (isOn) 1f else 0f,
        label = "Toggle Animation",
        animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing)
    )

    // Both colors are computed from the enabled flag and the current fraction, so they change
    // smoothly with the slide.
    val circleColor = isEnabled.getCircleColor(animation)
    val containerColor = isEnabled.getContainerColor(animation)

    // Null means no drag is in progress; onDragStart resets it to 0 and onDragEnd clears it, so
    // only the current gesture's movement is summed.
    var totalDragAmount: Float? by remember { mutableStateOf(null) }

    Canvas(modifier = modifier.width(width = 44.dp).height(height = 24.dp)
        .pointerInput(key1 = Unit) {
            // Taps while disabled are ignored.
            detectTapGestures(onTap = {
                if (isEnabled) state.isOn = !state.isOn
            })
        }
        .pointerInput(key1 = Unit) {
            detectDragGestures(onDragStart = { offset ->
                totalDragAmount = 0f
            }, onDragEnd = {
                totalDragAmount?.let { totalDragAmount ->
                    if (isEnabled) {
                        // Only the net horizontal sign matters: moving +10 px then -4 px sums to
                        // +6 and turns it on, while a zero or leftward sum turns it off.
                        if (totalDragAmount > 0) {
                            state.isOn = true
                        } else {
                            state.isOn = false
                        }
                    }
                }
                totalDragAmount = null
            }, onDrag = { change, dragAmount ->
                change.consume()
                totalDragAmount?.let { totalDragAmount = it + dragAmount.x }
            })
        }
    ) {
        // Draw the background
        drawRoundRect(
            color = containerColor,
            size = size,
            cornerRadius = CornerRadius(x = size.height / 2)
        )

        // Draw the circle
        drawCircle(
            color = circleColor,
            radius = size.height / 2 - CircleMargin.toPx(),
            center = interpolate(
                offset1 = Offset(size.height / 2, size.height / 2),
                offset2 = Offset(size.width - size.height / 2, size.height / 2),
                fraction = animation
            )
        )
    }
}

/**
 * Waits one second, then alternates flipping the on and enabled flags each second, so every
 * combination is shown.
 */
@Preview
@Composable
private fun MyPreview() {
    val state = rememberToggleState()

    LaunchedEffect(key1 = Unit) {
        delay(1000)
        while (true) {
            state.isOn = !state.isOn
            delay(1000)
            state.isEnabled = !state.isEnabled
            delay(1000)
        }
    }

    LumiToggle(state = state)
}
