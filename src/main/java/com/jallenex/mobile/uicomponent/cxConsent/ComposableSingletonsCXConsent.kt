/*
 * Holds one shared composable lambda that, when run inside animated visibility content, draws a
 * full-width divider coloured from a resource.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R

/**
 * As a top-level value, the lambda is created once, and every caller receives the same instance.
 */
internal val dividerLineLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    drawDividerLine(this)
}

@Composable
private fun drawDividerLine(scope: AnimatedVisibilityScope) {
    // Positional arguments are the modifier, the colour, then a one-dp thickness.
    Divider(
        Modifier
            .fillMaxWidth(),
        colorResource(id = R.color.header_divider_line_grey),
        1.dp
    )
}
