/*
 * Draws a box with the design system's medium-gray background and one fixed drawable centered at
 * iconSize. Inside a GraphicContainer it reads the shared BoxScope and stretches to the
 * container's size. Outside one, only the caller's modifier sizes it. The preview shows it at 48
 * dp with a 24 dp icon.
 */
package com.jallenex.mobile.uicomponent.graphicPlaceholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext

@Composable
fun GraphicPlaceholder(modifier: Modifier = Modifier, iconSize: Dp = 100.dp) {
    // The caller's modifier comes before the background, so any padding in it shrinks the painted
    // gray area. matchParentSize adds no size of its own, so the container takes its size from its
    // other children and this box then matches it.
    Box(
        modifier = modifier
            .background(DesignSystem.colors.backgroundNeutralMediumgray)
            // fill the enclosing graphic container, if there is one
            .then(
                LocalGraphicRendererContext.current?.run { Modifier.matchParentSize() } ?: Modifier,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A null description leaves the icon out of accessibility. Any label comes from an
        // enclosing container's description on the merged node.
        Image(
            painter = painterResource(R.drawable.ic_3_0_brushwing),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )
    }
}

@Composable
@Preview
private fun MyPreview() {
    DesignSystem.Provider {
        Box(
            modifier = Modifier.background(Color.White),
        ) {
            // Padding is applied before size, so the outer box is 84 dp square (18 + 48 + 18). The
            // gray area is 48 dp square, inset 18 dp on each side, with the 24 dp icon centered in
            // it.
            GraphicPlaceholder(
                modifier = Modifier
                    .padding(18.dp)
                    .size(48.dp),
                iconSize = 24.dp,
            )
        }
    }
}
