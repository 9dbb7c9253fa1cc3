/*
 * A plain top bar with one back button (the given drawable) on the given background colour.
 */
package com.am.amlmobile.wellnessLanding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Draws a full-width 56 dp bar filled with containerColor, with the button centred vertically at
 * its start. buttonDrawable is a drawable resource id.
 */
@Composable
fun BackButtonTopBar(onBack: () -> Unit, containerColor: Color, buttonDrawable: Int) {
    Box(
        modifier = Modifier.fillMaxWidth().height(56.dp).background(containerColor),
        contentAlignment = Alignment.CenterStart
    ) {
        // The icon button supplies the touch target and calls onBack on tap.
        IconButton(onClick = onBack) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting them. The
            // fixed "Back" text is the accessibility label.
            Icon(painter = painterResource(buttonDrawable), contentDescription = "Back", tint = Color.Unspecified)
        }
    }
}
