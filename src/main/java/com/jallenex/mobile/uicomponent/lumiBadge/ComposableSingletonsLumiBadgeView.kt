/*
 * Two composable lambdas form a small card: sampleSurface draws a fixed 100 by 60 dp rounded
 * surface in the theme's primary color and places sampleContent inside it, which centers a text
 * label.
 */
package com.jallenex.mobile.uicomponent.lumiBadge

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * fillMaxSize takes the whole surface, so the centering applies across all 100 by 60 dp.
 */
internal val sampleContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "Content")
    }
}
internal val sampleSurface: @Composable () -> Unit = {
    Surface(
        modifier = Modifier
            .width(100.dp)
            .height(60.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colors.primary,
        content = { sampleContent() }
    )
}
