/*
 * Holds a nullable minimum height as Compose state, so components that read it recompose when it
 * changes.
 */
package com.jallenex.mobile.uicomponent.utility

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp

/**
 * State used by certain components to manage the minimum height.
 */
@Stable
class MinimumHeightState(
    minHeight: Dp? = null,
) {
    /**
     * Null means no minimum is set. Any composable that reads this property is invalidated when it
     * is assigned.
     */
    var minHeight by mutableStateOf(minHeight)
}
