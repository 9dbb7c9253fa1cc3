/*
 * Draws a 24dp checkbox square whose fill and border colors come from helper functions given the
 * enabled, checked and error flags. The checked flag drives a 200 ms float animation between 0 and
 * 1. That value is the Lottie progress, so the asset plays forward on check and backward on
 * uncheck. A disabled box shows only a tinted 16dp tick while checked.
 */
package com.jallenex.mobile.uicomponent.lumiCheckbox

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

/**
 * Background and border share this one shape, so the fill and the outline have the same rounded
 * corners.
 */
private val CheckmarkShape = RoundedCornerShape(DesignSystem.radii.radius4)

// Enabled boxes animate the checkmark with Lottie; disabled ones show a static tick when checked.
@Composable
fun CheckboxIndicator(
    isChecked: Boolean,
    isEnabled: Boolean,
    isErrorShown: Boolean
) {
    // Toggling mid-way retargets from the current value: unchecking at 0.5 runs back from 0.5 to
    // 0.
    val animationProgress by animateFloatAsState(
        targetValue = if (isChecked) 1f else 0f,
        animationSpec = tween(
            durationMillis = 200,
        ),
        label = "checkbox_animation"
    )

    // The library loads the asset, and the composition stays null until loading finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottieAnimation/checkbox_select.json")
    )
    
    Box(
        modifier = Modifier
            .size(24.dp)
            .background(
                color = getCheckmarkBackgroundColor(isEnabled),
                shape = CheckmarkShape
            )
            .border(
                width = DesignSystem.borders.border1,
                color = getCheckmarkBorderColor(
                    enabled = isEnabled,
                    selected = isChecked,
                    errorShown = isErrorShown
                ),
                shape = CheckmarkShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Enabled boxes draw the Lottie layer even when unchecked, and at progress 0 it shows the
        // asset's first frame.
        if (isEnabled) {
            LottieAnimation(
                composition = composition,
                progress = { animationProgress },
                modifier = Modifier.size(24.dp)
            )
        } else if (isChecked) {
            // The tick is 16dp, smaller than the 24dp box, so it fits inside the border.
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(
                    id = R.drawable.icon_tick
                ),
                contentDescription = "Checked",
                colorFilter = ColorFilter.tint(DesignSystem.colors.contentFunctionalDisabled)
            )
        }
    }
}
