/*
 * Holds an optional Compose Alignment for a child, which is null until it is set.
 */
package com.jallenex.mobile.uicomponent

import androidx.compose.ui.Alignment

internal data class ChildData(
    var alignment: Alignment? = null
)
