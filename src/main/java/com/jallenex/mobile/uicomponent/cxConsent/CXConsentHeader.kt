/*
 * Shows a large page title followed by a 3 dp spacer in a left-aligned column. As an extension of
 * AnimatedVisibilityScope it can only be called inside AnimatedVisibility content. That lets the
 * caller pass enter and exit animation modifiers through customModifier.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.R

@Composable
fun AnimatedVisibilityScope.CXConsentHeader(
    customModifier: Modifier,
    headerTitle: String,
    font: FontFamily
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // customModifier comes first in the chain, so anything it carries applies before the 24 dp
        // side padding and full width are added.
        Text(
            modifier = customModifier.padding(
                start = 24.dp,
                end = 24.dp
            ).fillMaxWidth(),
            text = headerTitle, fontSize = 32.sp, color = colorResource(
                id = R.color.text_field_text_color
            ), lineHeight = 40.sp, fontFamily = font
        )
        Spacer(modifier = Modifier.height(3.dp).fillMaxWidth())
    }
}
