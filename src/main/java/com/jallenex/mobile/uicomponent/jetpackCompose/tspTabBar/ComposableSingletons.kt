/*
 * Each lambda is created once as a property of this object and shared by every caller. One draws a
 * one-dp divider in the neutral_300 colour resource, and the other draws nothing.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

object ComposableSingletons {
    internal val dividerContent: @Composable () -> Unit = {
        Divider(
            color = colorResource(R.color.neutral_300),
            thickness = 1.dp
        )
    }
    internal val emptyContent: @Composable () -> Unit = {}
}
