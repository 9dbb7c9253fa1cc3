/*
 * Lays out a text slot and a graphic slot side by side and sizes the graphic to the text's height.
 * The graphic is subcomposed twice: first with the incoming constraints to learn its natural
 * width, then at a fixed width and height. Each pass uses its own slot key, because a key may be
 * subcomposed only once per measure pass.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalBar

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

private val TextToGraphicSpacing = DesignSystem.spacings.space12

@Composable
fun Layout(
    textContent: @Composable () -> Unit,
    graphicModeContent: @Composable () -> Unit
) {
    SubcomposeLayout { constraints ->
        // first measurement of the graphic content, used only to find its width
        val graphicModePlaceable = subcompose("test_graphic_mode_content", graphicModeContent)
            .getOrNull(0)?.measure(constraints)

        val graphicModeWidth = graphicModePlaceable?.width ?: 0

        // calculate available width for text content
        val availableWidth = (
            constraints.maxWidth
                - graphicModeWidth
                - TextToGraphicSpacing.toPx()
            ).toInt()
        // text width cannot be less than minimum constraint width
        val validAvailableWidth = if (availableWidth >= constraints.minWidth) {
            // For example, a maxWidth of 1000px, a 300px graphic and 24px of spacing leave 676px.
            // With a minWidth of 800, the text gets 800 instead, since the copied constraints keep
            // minWidth and maxWidth must not fall below it.
            availableWidth
        } else {
            constraints.minWidth
        }

        // measure text content using fixed max width, height will expand according to text wraps
        val textPlaceable = subcompose("text_content", textContent)
            .getOrNull(0)?.measure(
                constraints.copy(
                    maxWidth = validAvailableWidth
                )
            )

        // calculate final graphic height, which should be equals to text height
        // height cannot not be less than minimum constraint height
        val finalGraphicHeight = (textPlaceable?.height ?: 0).coerceAtLeast(constraints.minHeight)

        // measure graphic content using its measured width and the final height
        val graphicModelPlaceable =
            subcompose("graphic_mode_content", graphicModeContent).getOrNull(0)?.measure(
                Constraints.fixed(graphicModeWidth, finalGraphicHeight)
            )

        val layoutWidth = constraints.maxWidth
        // The height is zero unless both slots emitted a child, and otherwise it is the taller of
        // the two.
        val layoutHeight = if (textPlaceable != null && graphicModelPlaceable != null) {
            textPlaceable.height.coerceAtLeast(graphicModelPlaceable.height)
        } else {
            0
        }

        layout(layoutWidth, layoutHeight) {
            textPlaceable?.place(0, 0)
            // The text sits at the top-left and the graphic is right-aligned, so the spacing
            // appears only as width held back from the text.
            graphicModelPlaceable?.place(layoutWidth - graphicModelPlaceable.width, 0)
        }
    }
}
