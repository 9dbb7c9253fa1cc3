/*
 * Builds a layout callback that copies a node's measured size, in pixels, into sizeDelegate, so
 * composables reading that state recompose when the size changes.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal fun CXConsentSizeChangedListener(
    sizeDelegate: MutableState<Size>
): (LayoutCoordinates) -> Unit = {
    sizeDelegate.value = it.size.toSize()
}
