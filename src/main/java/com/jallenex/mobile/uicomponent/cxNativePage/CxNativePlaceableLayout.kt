/*
 * Places the measured content at the top, shifted left by half the padding compensation.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.ui.layout.Placeable

class CxNativePlaceableLayout(
    private val placeable: Placeable,
    private val paddingCompensation: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(it: Placeable.PlacementScope) {
        with(it) {
            // Integer division: 43 px gives x = -21.
            placeable.place(-paddingCompensation / 2, 0)
        }
    }
}
