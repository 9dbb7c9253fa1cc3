/*
 * Writes the height of the laid-out background photo area into a shared float state each time
 * layout reports its coordinates, converting the pixel height with the toDp extension.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import com.jallenex.mobile.uicomponent.extensions.toDp

/**
 * Callback to measure and store the height of the background photo area.
 */
class CxNativeBgPhotoHeightMeasure(
    private val bgPhotoHeight: MutableFloatState
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        bgPhotoHeight.floatValue = it.size.height.toDp
    }
}
