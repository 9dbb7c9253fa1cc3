/*
 * Draws an animated on/off switch on a Canvas and keeps it in step with a shared LumiToggle.State.
 * It collects the state's on and enabled flows and animates a 0..1 ratio from the on value. The
 * colours and the knob position are derived from that ratio and the enabled flag. Taps flip the
 * state and horizontal drags set it by direction, both only while enabled. Accepted changes are
 * written back into the state, which recomposes the toggle and reaches onChanged.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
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
import kotlinx.coroutines.flow.filterNotNull

// Gap between the circle and the edge of the toggle
private val CircleMargin = DesignSystem.spacings.space2

/**
 * A customizable toggle component that behaves like a switch.
 *
 * @param modifier The modifier to be applied to the container of the toggle.
 * @param state The state of the toggle, which holds the on/off status and enabled status.
 * @param onChanged Optional callback that is called with the new on/off state of the toggle.
 *
 * This component provides a visually animated toggle that can be manually controlled via [state].
 */
@Composable
fun LumiToggle(
    modifier: Modifier = Modifier,
    state: LumiToggle.State = rememberToggleState(),
    onChanged: ((Boolean) -> Unit)? = null
) {
    // Both values are read through delegates, so the gesture lambdas below see current values even
    // though their pointerInput blocks are keyed on Unit and never restart.
    val isOn by state.isOnFlow.collectAsState()
    val isEnabled by state.isEnabledFlow.collectAsState()

    // The effect restarts whenever isOn changes, so onChanged receives each new value, including
    // the starting value on first composition.
    LaunchedEffect(isOn) {
        snapshotFlow { isOn }.filterNotNull().distinctUntilChanged().collect {
            onChanged?.invoke(it)
        }
    }

    // Ratio runs from 0 (off, knob left) to 1 (on, knob right) over 300 ms, and in-between values
    // feed the colour lookups and the knob position.
    val ratio by animateFloatAsState(
        targetValue = if (isOn) 1f else 0f,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "Toggle Animation"
    )
    val circleColor = getCircleColor(isEnabled, ratio)
    val backgroundColor = getContainerColor(isEnabled, ratio)
    // Null means no drag is in progress, and onDrag ignores movement until onDragStart has reset
    // it to 0.
    var totalDragAmount by remember { mutableStateOf<Float?>(null) }

    // At 44x24 dp the half height is 12 dp, so interpolate places the knob centre between 12 dp
    // and 32 dp by ratio, its radius is 12 dp minus CircleMargin, and a 12 dp corner radius makes
    // the track a pill.
    Canvas(
        modifier = modifier
            .width(44.dp)
            .height(24.dp)
            .pointerInput(Unit) {
                // Tapping inverts the stored value directly, and the visual change then follows
                // through the flow and the animation.
                detectTapGestures(onTap = {
                    if (isEnabled) {
                        state.isOn = !state.isOn
                    }
                })
            }
            .pointerInput(Unit) {
                detectDragGestures(
                    onDragStart = {
                        totalDragAmount = 0f
                    },
                    onDragEnd = {
                        val totalDragAmount1 = totalDragAmount
                        if (isEnabled && totalDragAmount1 != null) {
                            // Only the sign of the summed horizontal movement counts: -12 px then
                            // +5 px totals -7, which switches off, and a total of exactly 0 also
                            // means off.
                            state.isOn = totalDragAmount1 > 0
                        }
                        totalDragAmount = null
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        val originalTotalDragAmount = totalDragAmount ?: return@detectDragGestures
                        totalDragAmount = originalTotalDragAmount + dragAmount.x
                    }
                )
            },
        onDraw = {
            val halfHeight = size.height / 2

            val circleSize = halfHeight - CircleMargin.toPx()
            val offset = interpolate(Offset(halfHeight, halfHeight), Offset(size.width - halfHeight, halfHeight), ratio)

            drawRoundRect(
                color = backgroundColor,
                size = size,
                cornerRadius = CornerRadius(halfHeight, halfHeight)
            )

            drawCircle(color = circleColor, radius = circleSize, center = offset)
        }
    )
}

// Preview function for the Compose UI tool
@Preview(showBackground = true)
@Composable
private fun MyPreview() {
    val state = rememberToggleState()

    // Alternates isOn and isEnabled once a second forever, so the preview shows both colour states
    // and knob positions.
    LaunchedEffect(Unit) {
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
