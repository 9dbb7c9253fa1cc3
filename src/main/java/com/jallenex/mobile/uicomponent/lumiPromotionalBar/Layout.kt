/*
 * Lays out a graphic at the start edge and a content slot at the end edge of the full available
 * width. The graphic renderer is subcomposed twice: once measured freely to learn its width, then
 * again at that width and the content's height, so it stretches to match the text. The content is
 * measured in between, with the graphic width and spacing taken off its width limit.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

@Composable
internal fun Layout(
    content: @Composable () -> Unit,
    testGraphicModeRenderer: @Composable () -> Unit,
) {
    // With maxWidth 300, a 40px graphic and 24px of spacing, the content may be at most 236px
    // wide; the limit never drops below minWidth.
    SubcomposeLayout(
        measurePolicy = { constraints ->
            // Measure the graphic once to find out how much width it needs
            val testGraphicModePlaceable = subcompose(
                slotId = "test_graphic_mode_content",
                content = testGraphicModeRenderer,
            )
                .getOrNull(index = 0)
                ?.measure(
                    constraints = constraints,
                )

            val testGraphicModeWidth = testGraphicModePlaceable?.width ?: 0

            val finalContentConstraints = constraints.copy(
                maxWidth = (
                        constraints.maxWidth -
                                testGraphicModeWidth -
                                TextToGraphicSpacing.toPx()
                        ).toInt().coerceAtLeast(
                        minimumValue = constraints.minWidth,
                    ),
            )

            val finalContentPlaceable = subcompose(
                slotId = "text_content",
                content = content,
            )
                .getOrNull(index = 0)
                ?.measure(
                    constraints = finalContentConstraints,
                )

            val finalContentHeight = (finalContentPlaceable?.height ?: 0).coerceAtLeast(
                minimumValue = constraints.minHeight,
            )

            // Measure the graphic again with the width it asked for and the height of the text
            val finalGraphicModePlaceable = subcompose(
                slotId = "graphic_mode_content",
                content = testGraphicModeRenderer,
            )
                .getOrNull(index = 0)
                ?.measure(
                    constraints = Constraints.fixed(
                        width = testGraphicModeWidth,
                        height = finalContentHeight,
                    ),
                )

            val layoutWidth = constraints.maxWidth

            val layoutHeight = if (finalContentPlaceable != null && finalGraphicModePlaceable != null) {
                // The graphic was fixed to the content height raised to minHeight, so this yields
                // that raised height.
                finalContentPlaceable.height.coerceAtLeast(
                    minimumValue = finalGraphicModePlaceable.height,
                )
            } else {
                // If either slot emits no layout, the bar takes zero height.
                0
            }

            layout(
                width = layoutWidth,
                height = layoutHeight,
            ) {
                // placeRelative mirrors positions in right-to-left layouts, keeping the graphic on
                // the start side.
                finalGraphicModePlaceable?.placeRelative(
                    x = 0,
                    y = 0,
                )

                // A 200px content in a 300px layout starts at x 100, so any spare width becomes
                // the gap after the graphic.
                finalContentPlaceable?.placeRelative(
                    x = layoutWidth - finalContentPlaceable.width,
                    y = 0,
                )
            }
        },
    )
}

/**
 * Converted to pixels when the content's width limit is worked out.
 */
private val TextToGraphicSpacing = DesignSystem.spacings.space12
