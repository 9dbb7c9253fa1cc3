/*
 * Measures the single child with its max width widened by 16dp on each side. The layout then
 * reports the child's own size and places the child through CxNativePlaceableLayout.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Lets the content measure wider than the incoming max width and shifts it to the left.
 */
object CxNativePaddingMeasurePolicy : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    /**
     * The parameter named constraints is the Measurable child, and constraint holds the incoming
     * Constraints.
     */
    override fun invoke(
        measure: MeasureScope,
        constraints: Measurable,
        constraint: Constraints
    ): MeasureResult {
        // 16dp in pixels at the current density, for example 42 px at density 2.625.
        val paddingCompensation = with(measure) { 16.dp.toPx() }.roundToInt()
        // Only maxWidth changes; with 42 px it grows by 84, while the other limits stay as given.
        val placeable = constraints.measure(
            constraint.copy(
                maxWidth = constraint.maxWidth + paddingCompensation * 2
            )
        )
        // The child ends up placed at x = -21 in that example.
        return measure.layout(
            placeable.width,
            placeable.height,
            placementBlock = CxNativePlaceableLayout(placeable, paddingCompensation)
        )
    }
}
