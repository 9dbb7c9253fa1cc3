/*
 * Wraps an anchor's bounds in root coordinates as one value.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.ui.geometry.Rect

data class AnchorData(val boundsInRoot: Rect)
