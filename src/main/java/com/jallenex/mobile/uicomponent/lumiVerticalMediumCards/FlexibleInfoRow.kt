/*
 * Measures and places up to three optional slots in a single row. Each slot is wrapped in a Box
 * tagged with a layoutId so the measure policy can find it. The separator is measured first at its
 * natural width. The lead-in and tail are then given exact widths derived from their max intrinsic
 * widths, and all parts are centered vertically on the tallest. A missing slot counts as zero
 * width and zero height.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import kotlin.math.max

// Lays out an optional lead-in, separator and tail in a row: the lead-in gets at most half of the width left
// beside the separator, the separator follows it and the tail takes what remains.
@Composable
internal fun FlexibleInfoRow(
    modifier: Modifier = Modifier,
    leadIn: (@Composable () -> Unit)? = null,
    separator: (@Composable () -> Unit)? = null,
    tail: (@Composable () -> Unit)? = null
) {
    Layout(
        modifier = modifier,
        measurePolicy = remember {
            MeasurePolicy { measurables, constraints ->
                val leadInMeasurable = measurables.firstOrNull { it.layoutId == "leadIn" }
                val separatorMeasurable = measurables.firstOrNull { it.layoutId == "separator" }
                val tailMeasurable = measurables.firstOrNull { it.layoutId == "tail" }

                // A minWidth of 0 lets the separator keep its natural width even when the parent
                // imposes a minimum.
                val separatorPlaceable = separatorMeasurable?.measure(
                    constraints.copy(minWidth = 0),
                )
                val unavailable = separatorPlaceable?.width ?: 0
                // The result is clamped at 0 so a separator wider than the row cannot yield
                // negative widths.
                val adjustedMaxWidth = (constraints.maxWidth - unavailable).coerceAtLeast(0)
                val adjustedSideAvailable =
                    adjustedMaxWidth / 2
                // This is the width the lead-in wants on one line at the available height.
                val leadInMinWidth = leadInMeasurable?.maxIntrinsicWidth(constraints.maxHeight)
                    ?: 0
                val tailMinWidth = tailMeasurable?.maxIntrinsicWidth(constraints.maxHeight)
                    ?: 0
                // For example, with maxWidth 200 and a 10-wide separator, 190 remains and the side
                // cap is 95. A lead-in wanting 120 gets 95, and a tail wanting 150 then gets 190 −
                // 95 = 95.
                val leadInWidth = leadInMinWidth
                    .coerceAtMost(adjustedSideAvailable)
                val tailWidth = tailMinWidth
                    .coerceAtMost(adjustedMaxWidth - leadInWidth)

                // Setting min and max to the same value forces the exact computed width.
                val leadInPlaceable = leadInMeasurable?.measure(
                    constraints.copy(minWidth = leadInWidth, maxWidth = leadInWidth)
                )
                val tailPlaceable = tailMeasurable?.measure(
                    constraints.copy(minWidth = tailWidth, maxWidth = tailWidth)
                )

                val height = max(leadInPlaceable?.height ?: 0,
                    max(separatorPlaceable?.height ?: 0, tailPlaceable?.height ?: 0))
                // If the parts sum to less than minWidth, the leftover space stays empty at the
                // end.
                val width = max(constraints.minWidth, leadInWidth + unavailable + tailWidth)
                // Children are placed left to right: lead-in at 0, separator at leadInWidth, then
                // the tail.
                layout(width, height) {
                    leadInPlaceable?.place(
                        0,
                        (height - leadInPlaceable.height) / 2,
                    )
                    separatorPlaceable?.place(
                        leadInWidth,
                        (height - separatorPlaceable.height) / 2,
                    )
                    tailPlaceable?.place(
                        leadInWidth + unavailable,
                        (height - tailPlaceable.height) / 2,
                    )
                }
            }
        },
        content = {
            if (leadIn != null) {
                Box(modifier = Modifier.layoutId("leadIn")) {
                    leadIn()
                }
            }
            if (separator != null) {
                Box(modifier = Modifier.layoutId("separator")) {
                    separator()
                }
            }
            if (tail != null) {
                Box(modifier = Modifier.layoutId("tail")) {
                    tail()
                }
            }
        }
    )
}
