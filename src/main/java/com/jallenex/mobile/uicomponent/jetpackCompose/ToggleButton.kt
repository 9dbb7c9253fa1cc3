/*
 * Draws a two-state slide switch on a Canvas: a rounded track whose color blends from the off
 * color to the on color, and a round thumb with a soft shadow that slides between the track's two
 * ends. One Animatable running from 0 to 1 drives both the color blend and the thumb position, and
 * it is animated toward the new end whenever checked changes. A tap only calls onTap, so the
 * caller owns the checked state and must flip it for the switch to move. Colors come from
 * resources through composable getters.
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

/**
 * These are getters rather than stored values because colorResource can only be called during
 * composition.
 */
private val TrackOffColor: Color
    @Composable
    get() = colorResource(R.color.neutral_300)

private val TrackOnColor: Color
    @Composable
    get() = colorResource(R.color.dark_green_300)

private val TrackDisabledColor: Color
    @Composable
    get() = colorResource(R.color.neutral_300)


private val ThumbDisabledColor: Color
    @Composable
    get() = colorResource(R.color.neutral_300)

private val ThumbColor: Color
    @Composable
    get() = colorResource(R.color.neutral_100)

/**
 * Customer iOS style slide button
 * @param checked indicate the state of the button
 * @param modifier modifier applied before the track size
 * @param enabled disabled the whole button
 * @param onTap callback when the button is click
 */
@Composable
fun ToggleButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onTap: (() -> Unit)? = null
) {
    val trackWidth = 52.dp
    val trackHeight = 32.dp

    // remember keeps one Animatable across recompositions. Its start value comes from checked only
    // on the first composition, and later changes arrive through the LaunchedEffect below.
    val animation = remember { Animatable(if (checked) 1f else 0f) }

    val thumbColor = if (enabled) ThumbColor else ThumbDisabledColor
    // Reading animation.value during composition makes the switch recompose on every animation
    // frame, so the blended track color follows the thumb. When disabled, the track uses a flat
    // color whatever the progress.
    val trackColor = if (enabled) interpolate(TrackOffColor, TrackOnColor, animation.value) else TrackDisabledColor

    // The effect is keyed on checked, so a new value cancels the running effect and its child
    // animation. animateTo starts from the current value, so a quick second tap reverses the thumb
    // from mid-way.
    LaunchedEffect(checked) {
        if (checked) {
            launch {
                animation.animateTo(
                    targetValue = 1f,
                    animationSpec = tween()
                )
            }
        } else {
            launch {
                animation.animateTo(
                    targetValue = 0f,
                    animationSpec = tween()
                )
            }
        }
    }

    // The caller's modifier comes before width and height, so a fixed size set there wins and the
    // drawing scales with the real size. At the default 52 by 32 dp, the track radius is 16 dp,
    // the thumb radius is 14 dp, and the thumb center travels from x 16 to x 36 dp.
    Canvas(
        modifier = modifier
            .width(trackWidth)
            .height(trackHeight)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // With indication set to null, no ripple is shown. Taps while disabled are still
                // consumed, but they are not passed on.
                if (enabled) onTap?.invoke()
            },
        onDraw = {
            val trackRadius = size.height / 2
            val thumbRadius = trackRadius - 2.dp.toPx()
            val thumbCenter = interpolate(
                Offset(trackRadius, trackRadius),
                Offset(size.width - trackRadius, trackRadius),
                animation.value
            )


            drawRoundRect(
                color = trackColor,
                size = size,
                cornerRadius = CornerRadius(trackRadius)
            )
            drawCircleShadow(thumbCenter, thumbRadius)
            drawCircle(
                color = thumbColor,
                radius = thumbRadius,
                center = thumbCenter
            )
        }
    )
}

// Imitates a soft shadow with concentric, nearly transparent black rings around the thumb
private fun DrawScope.drawCircleShadow(
    center: Offset,
    radius: Float
) {

    // The nine rings are filled circles drawn under the thumb, so inner areas stack every layer
    // and the shade fades outward. Alpha falls from 0.01 by 0.01/9 per ring, and the radius grows
    // from thumb radius plus 1 dp by 14/9 dp per ring. The last ring reaches about thumb radius
    // plus 13.4 dp with an alpha of about 0.0011.
    val layerCount = 9
    val minAlpha = 0.01f
    val alphaUnit: Float = minAlpha / layerCount.toFloat()

    val offsetStart = radius + (1.dp).toPx()
    val offsetEnd =  offsetStart + (14.dp).toPx()
    val offsetUnit = (offsetEnd - offsetStart) / layerCount.toFloat()
    repeat(layerCount) {
        val shadowAlpha = minAlpha - it * alphaUnit
        val shadowOffset = offsetStart + it * offsetUnit
        drawCircle(
            color = Color.Black.copy(alpha = shadowAlpha),
            radius = shadowOffset,
            center = center
        )
    }
}

/**
 * Each interactive sample keeps its own remembered state and flips it in onTap.
 */
@Preview
@Composable
@SuppressWarnings("detekt:MagicNumber")
private fun Preview() {
    var checked1 by remember { mutableStateOf(false) }
    var checked2 by remember { mutableStateOf(true) }
    var checked3 by remember { mutableStateOf(false) }
    var checked4 by remember { mutableStateOf(false) }
    Surface {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(24.dp)
        ) {
            // the usual size
            ToggleButton(
                checked1,
                onTap = { checked1 = !checked1 }
            )
            ToggleButton(
                checked2,
                onTap = { checked2 = !checked2 }
            )

            // disabled
            ToggleButton(false, enabled = false)
            // The track shows the disabled color, but the thumb still sits at the right end
            // because the animation starts at 1.
            ToggleButton(true, enabled = false)


            // At 80 by 20 dp, the track radius is 10 dp and the thumb radius is 8 dp, so the thumb
            // travels from x 10 to x 70 dp.
            ToggleButton(
                checked3,
                modifier = Modifier
                    .width(80.dp)
                    .height(20.dp),
                onTap = { checked3 = !checked3 }
            )


            // At 55 by 40 dp, the track radius is 20 dp and the thumb radius is 18 dp, leaving
            // only 15 dp of travel, from x 20 to x 35.
            ToggleButton(
                checked4,
                modifier = Modifier
                    .width(55.dp)
                    .height(40.dp),
                onTap = { checked4 = !checked4 }
            )
        }
    }
}
