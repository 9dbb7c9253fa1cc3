/*
 * Draws a horizontal row of page indicator bars, one per page, with the bar at selectedIndex drawn
 * wider and in the selected color. Each bar keeps its own remembered selection flag, which is
 * rewritten on every recomposition and read by a transition that derives both width and color from
 * it; colors come from Android resources through the current context.
 */
package com.jallenex.mobile.uicomponent.lumiPageControlView

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R

/**
 * A count of zero or less draws an empty row, and a selectedIndex outside 0 until count leaves
 * every bar unselected.
 */
@Composable
fun LumiPageControlView(
    count: Int,
    selectedIndex: Int
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { idx ->
            val isSelected = remember {
                mutableStateOf(false)
            }
            isSelected.value = idx == selectedIndex
            val transition = updateTransition(isSelected.value, label = "")
            // Selected bars target 24dp and others 8dp, changing linearly over 500 ms.
            val width by transition.animateDp(
                transitionSpec = { tween(500, easing = LinearEasing) }, label = ""
            ) { if (it) 24.dp else 8.dp }
            // No transitionSpec is given, so the color uses the default animation spec.
            val color by transition.animateColor(label = "") {
                if (it)
                    Color(
                        context.getColor(
                            R.color.home_screen_indicator_selected_color
                        )
                    )
                else
                    Color(
                        context.getColor(
                            R.color.home_screen_indicator_unselected_color
                        )
                    )
            }
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .width(width)
                    .drawBehind {
                        // The 15dp corner radius is well over half the 4dp height, so each bar is
                        // drawn with rounded ends.
                        drawRoundRect(
                            color = color, cornerRadius = CornerRadius(15.dp.toPx())
                        )
                    }
            )
        }
    }
}
