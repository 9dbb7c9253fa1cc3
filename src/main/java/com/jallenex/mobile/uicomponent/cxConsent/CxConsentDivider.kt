/*
 * Draws a full-width grey divider line, 1 dp thick. The AnimatedVisibilityScope receiver lets the
 * lambda be passed directly as the content of an AnimatedVisibility block, so the line shows and
 * hides with that block.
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

val cxConsentDivider: @Composable AnimatedVisibilityScope.() -> Unit = {
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.header_divider_line_grey),
        thickness = 1.dp
    )
}
