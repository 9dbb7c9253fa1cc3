/*
 * Pairs a composable's content with its height, width, side paddings and an optional modifier.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Fields are mutable vars, and modifier defaults to null.
 */
data class HomeScreenContainerChildItem(
    var content: @Composable () -> Unit,
    var childHeight: Dp,
    var childWidth : Dp,
    var leftPadding : Dp,
    var rightPadding: Dp,
    var modifier: Modifier? = null
)
