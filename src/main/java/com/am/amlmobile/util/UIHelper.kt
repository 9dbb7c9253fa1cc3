/*
 * Turns the safe-drawing inset at the top or bottom edge into a Dp with extra padding added. It is
 * read inside composition, so it follows the current insets.
 */
package com.am.amlmobile.util

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * UI layout helper functions
 */
object UIHelper {
    enum class Direction {
        TOP,
        BOTTOM
    }

    /**
     * Add additional system bar padding
     * @param padding is additional padding, ADDED TO the underlying safe drawing insets padding
     * @param direction specifies whether to add the padding to the top or the bottom
     */
    @Composable
    fun additionalSystemBarPadding(
        padding: Float,
        direction: Direction,
    ): Dp {
        // For example, a 24 dp top inset with a padding of 16f gives 40.dp for TOP.
        val systemBarPadding = WindowInsets.safeDrawing.asPaddingValues()
        // The padding is a Float in dp units, so it is added to the raw inset value before
        // converting back to Dp.
        return when (direction) {
            Direction.TOP -> (systemBarPadding.calculateTopPadding().value + padding).dp
            Direction.BOTTOM -> (systemBarPadding.calculateBottomPadding().value + padding).dp
        }
    }
}
