package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import kotlin.math.max

/**
 * Measures the icon first, then the text limited to the width left over in the row,
 * and places the text right after the icon.
 */
internal object BenefitHighlightMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Measures child 0 (the icon) with the row's full constraints. Exactly two children are
        // expected.
        val iconPlaceable = measurables[0].measure(constraints)
        // The text may only use the width the icon leaves. For example, maxWidth 360 with a 40px
        // icon gives the text at most 320. The value is clamped to 0 if the icon is wider than the
        // row.
        val contentPlaceable = measurables[1].measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = (constraints.maxWidth - iconPlaceable.width).coerceAtLeast(0),
            )
        )
        // Both children are placed at y = 0, so the shorter one sits top-aligned.
        val height = max(iconPlaceable.height, contentPlaceable.height)
        val width = iconPlaceable.width + contentPlaceable.width
        return layout(width, height) {
            iconPlaceable.placeRelative(0, 0)
            // placeRelative mirrors both positions in right-to-left layouts.
            contentPlaceable.placeRelative(iconPlaceable.width, 0)
        }
    }
}
