/*
 * Places the one Placeable given at construction whenever a layout runs this block, passing zero
 * offsets and the remaining fixed arguments to the scope's f call.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.cxCtaButton

import androidx.compose.ui.layout.Placeable

/** A simple Lambda class to place the actual text at position (0, 0). */
internal class PlaceActualLambda(
    private val actualPlaceable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        // Each call places actualPlaceable again, so the block can run on every layout pass.
        Placeable.PlacementScope.f(
            layout,
            actualPlaceable,
            0,
            0,
            0F,
            4,
            null
        )
    }
}
