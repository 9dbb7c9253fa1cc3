/*
 * Draws a 1 dp horizontal rule as a Row. A fixed 16 dp bar at each end surrounds a line that takes
 * all the remaining width, so the visible line always stops 16 dp short of each edge. The end bars
 * take containerColor only when withContainer is true.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// 分隔线
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    withContainer: Boolean = false,
    containerColor: Color = Color.White,
) {
    Row(modifier = modifier) {
        // Leading end cap. In a 200 dp row the two caps take 32 dp, and weight(1f) gives the line
        // the other 168 dp.
        WhiteBar(withContainer = withContainer, containerColor = containerColor)
        // hr
        Box(
            modifier = Modifier
                .background(Color(0xFFE6E7E8))
                .size(
                    width = Dp.Unspecified,
                    height = 1.dp
                )
                .weight(1f)
        )
        WhiteBar(withContainer = withContainer, containerColor = containerColor)
    }
}

/**
 * When withContainer is false the bar is transparent, so whatever lies behind the row shows
 * through the gap.
 */
@Composable
private fun WhiteBar(
    withContainer: Boolean = false,
    containerColor: Color = Color.White,
) {
    Box(
        modifier = Modifier
            .background(if (withContainer) containerColor else Color.Transparent)
            .size(
                width = 16.dp,
                height = 1.dp
            )
    )
}
