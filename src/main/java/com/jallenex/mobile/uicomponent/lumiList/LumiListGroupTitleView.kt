/*
 * Draws a full-width list section header: a light grey band with 12dp of padding above and below
 * and 16dp at each side, holding one bold 14sp line of dark text. The text is pinned to the start
 * edge and centred vertically.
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.FontFamilies

@Composable
fun LumiListGroupTitleView(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its settings sit outside this header's fill,
    // background and padding. The background is set before the padding, so the grey also covers
    // the padded area.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = Color(red = 249, green = 249, blue = 249), shape = RectangleShape)
                .padding(top = 12.dp, start = 16.dp, end = 16.dp, bottom = 12.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.align(alignment = Alignment.CenterStart),
            color = Color(45, 45, 45, 255),
            fontSize = 14.sp,
            fontFamily = FontFamilies.gtWalsheim,
            fontWeight = FontWeight.Bold,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Renders the header with sample text for the IDE preview only.
 */
@Preview
@Composable private fun Preview() = LumiListGroupTitleView(text = "My Group")
