/*
 * Draws an animated on/off switch: a pill-shaped track with a round thumb, built on one Canvas.
 * The caller owns the checked state and must flip it in onClick. When checked changes, an
 * Animatable moves between 0 and 1. That one value drives both the thumb position and the blend of
 * the track's off and on colors. The private getters supply the colors from resources, and a
 * preview shows the enabled, disabled and custom-size cases.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.interpolate

import kotlinx.coroutines.launch

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Each preview switch keeps its own remembered state, because ToggleButton never changes
    // checked itself.
    var firstState by remember { mutableStateOf(false) }
    var secondState by remember { mutableStateOf(true) }
    var thirdState by remember { mutableStateOf(false) }
    var fourthState by remember { mutableStateOf(false) }
    Surface {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ToggleButton(checked = firstState) { firstState = !firstState }
            ToggleButton(checked = secondState) { secondState = !secondState }
            // Disabled switches get no onClick, so tapping them does nothing.
            ToggleButton(checked = false, enabled = false)
            ToggleButton(checked = true, enabled = false)
            // These sizes are applied before the built-in 52x32 dp, so they take precedence and
            // show how the track and thumb scale with the given size.
            ToggleButton(
                checked = thirdState,
                modifier = Modifier
                    .width(80.dp)
                    .height(20.dp)
            ) { thirdState = !thirdState }
            ToggleButton(
                checked = fourthState,
                modifier = Modifier
                    .width(55.dp)
                    .height(40.dp)
            ) { fourthState = !fourthState }
        }
    }
}

@Composable
fun ToggleButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // Starts at the end that matches the first checked value, so a switch that is initially on
    // renders on without animating in.
    val animation = remember { Animatable(if (checked) 1f else 0f) }

    val thumbColor =
        if (enabled) getThumbColor() else getThumbDisabledColor()
    val trackColor = if (enabled) {
        // Reading animation.value here recomposes each frame, fading the track from the off color
        // at 0 to the on color at 1.
        interpolate(getTrackOffColor(), getTrackOnColor(), animation.value)
    } else {
        getTrackDisabledColor()
    }

    // Keyed on checked, so each change cancels any running animation and tweens from the current
    // value toward the new end.
    LaunchedEffect(checked) {
        if (checked) {
            launch {
                animation.animateTo(1f, tween())
            }
        } else {
            launch {
                animation.animateTo(0f, tween())
            }
        }
    }
    // Size modifiers passed by the caller come first, so they override the default 52x32 dp set
    // after them.
    Canvas(
        modifier = modifier
            .width(52.dp)
            .height(32.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The click is dropped when disabled or when no onClick is given.
                if (enabled) onClick?.invoke()
            }
    ) {
        val halfHeight = size.height / 2
        // Leaves a 2 dp gap to the track edge; at 32 dp height the radius is 14 dp and the thumb's
        // centre moves from x=16 dp to x=36 dp on a 52 dp width.
        val thumbRadius = halfHeight - 2.dp.toPx()
        // Thumb slides from the left end to the right end as the animation goes from 0 to 1
        val offset = interpolate(
            Offset(halfHeight, halfHeight),
            Offset(size.width - halfHeight, halfHeight),
            animation.value
        )

        drawRoundRect(
            color = trackColor,
            size = size,
            cornerRadius = CornerRadius(halfHeight, halfHeight)
        )
        // Drawn before the thumb, so the thumb covers the inner part and only the outer rings
        // show.
        drawCircleShadow(offset, thumbRadius)
        drawCircle(thumbColor, thumbRadius, offset)
    }
}

// Draws faint concentric circles around the thumb to imitate a soft shadow
private fun DrawScope.drawCircleShadow(center: Offset, radius: Float) {
    // Alpha falls from 0.01 at the first ring to about 0.0011 at the ninth. The radii step by
    // about 1.56 dp, from radius+1 dp up to about radius+13.4 dp, so the outer limit is never
    // reached. The overlapping rings add up, making the shadow darkest near the thumb.
    val partitions = 9
    val alphaStep = 0.01f / partitions
    val shadowInitSize = 1.dp.toPx() + radius
    val shadowOuterSize = 14.dp.toPx() + shadowInitSize
    val sizeStep = (shadowOuterSize - shadowInitSize) / partitions
    repeat(partitions) {
        drawCircle(
            color = Color.Transparent.copy(alpha = 0.01f - it * alphaStep),
            radius = it * sizeStep + shadowInitSize,
            center = center,
        )
    }
}

/**
 * Each getter reads a color resource during composition, so the colors follow the current resource
 * configuration.
 */
@Composable
@ReadOnlyComposable
@JvmName("getThumbColor")
private fun getThumbColor(): Color = colorResource(id = R.color.neutral_100)
@Composable
@ReadOnlyComposable
@JvmName("getTrackOnColor")
private fun getTrackOnColor(): Color = colorResource(id = R.color.dark_green_300)
@Composable
@ReadOnlyComposable
@JvmName("getTrackOffColor")
private fun getTrackOffColor(): Color = colorResource(id = R.color.neutral_300)
@Composable
@ReadOnlyComposable
@JvmName("getThumbDisabledColor")
private fun getThumbDisabledColor(): Color = colorResource(id = R.color.neutral_300)
@Composable
@ReadOnlyComposable
@JvmName("getTrackDisabledColor")
private fun getTrackDisabledColor(): Color = colorResource(id = R.color.neutral_300)
