/*
 * Builds the same 1 dp rule as Divider under a different name. A weighted line sits between two
 * fixed 16 dp end bars, and the colour of those bars depends on withContainer. The caller's
 * modifier sizes and places the whole row.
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
fun LumiListDividerView(
    modifier: Modifier = Modifier,
    withContainer: Boolean = false,
    containerColor: Color = Color.White,
) {
    // The row has no height of its own, so it takes the 1 dp height of its children unless
    // modifier sets one.
    Row(modifier = modifier) {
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
 * WhiteBar is private to this file, so it does not clash with the WhiteBar of the same name in
 * Divider.kt within this package.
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
