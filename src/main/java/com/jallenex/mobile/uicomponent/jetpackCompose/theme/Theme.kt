/*
 * Declares two named theme wrappers. Each one passes its content directly to Material 2
 * MaterialTheme and keeps that theme's default values.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun MessageNoteTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content) // Material2
}

@Composable
fun LinkBlockTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content) // Material2
}
