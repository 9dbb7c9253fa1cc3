/*
 * Renders a section header: a full-width band with a fixed background and 16 dp horizontal, 12 dp
 * vertical padding around a single Text in FontFamilies.gtWalsheim at 14 sp with 20 sp line
 * height. The caller's modifier is applied before fillMaxWidth and the padding.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jallenex.mobile.uicomponent.FontFamilies

@Composable
fun GroupTitle(text: String, modifier: Modifier = Modifier) {
    // Title
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(0xFFF9F9F9))
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // CenterStart keeps the text at the leading edge and vertically centred if the caller's
        // modifier makes the band taller than the text plus padding.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.CenterStart),
            color = Color(0xFF2D2D2D),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.gtWalsheim,
            lineHeight = 20.sp
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // Private sample used only by the Compose tooling preview.
    GroupTitle("My Group")
}
