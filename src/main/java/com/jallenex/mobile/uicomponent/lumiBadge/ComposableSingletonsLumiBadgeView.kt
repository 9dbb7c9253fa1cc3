/*
 * Two composable lambdas form a small card: lambda2 draws a fixed 100 by 60 dp rounded surface in
 * the theme's primary color and places lambda1 inside it, which centers a text label.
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
internal val lambda1: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(text = "Content")
    }
}
internal val lambda2: @Composable () -> Unit = {
    Surface(
        modifier = Modifier
            .width(100.dp)
            .height(60.dp),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colors.primary,
        content = { lambda1() }
    )
}
