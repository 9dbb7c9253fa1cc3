/*
 * Keeps two composable lambdas as single shared instances in a private object: a one-dp divider in
 * the neutral_300 color and an empty slot that draws nothing.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

/**
 * 用於優化性能的單例 Lambda 表達式
 */
private object TSPTabBarSingletons {
    /**
     * Reads return this one fixed instance each time.
     */
    val divider: @Composable () -> Unit = {
        Divider(
            color = colorResource(id = R.color.neutral_300),
            thickness = 1.dp
        )
    }

    // 空白內容
    val emptyContent: @Composable () -> Unit = {}
}
