/*
 * Renders one small vertical card: a pressable, shadowed and clipped container that stacks a hero
 * graphic with its tag, a divider, the text content and an optional highlight from top to bottom.
 * Card passes its modifier and minimum constraints down to the private Layout, which subcomposes
 * each part under its own slot key. Layout measures the hero, divider and highlight first and
 * subtracts their heights from the incoming minimum height. The leftover becomes the text
 * content's minimum height, so only the text area grows when the card must be taller than its
 * parts.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.safeCoerceIn
import com.jallenex.mobile.uicomponent.utility.shadow

@Composable
fun Card(
    cardParams: LumiVerticalSmallCardsView.CardParams,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PressableBox(modifier = modifier, true, onClick = onClick) {
        // Shadow comes before clip in the chain, so the shadow is drawn around the card shape
        // while only the content inside is clipped. propagateMinConstraints passes a caller's
        // minimum height, such as 400.dp, on to Layout.
        Box(
            modifier = Modifier
                .shadow(DesignSystem.shadows.small, LumiVerticalSmallCardsView.cardShape)
                .clip(LumiVerticalSmallCardsView.cardShape),
            propagateMinConstraints = true,
        ) {
            Layout(
                hero = { Hero(cardParams.graphic, cardParams.tag) },
                divider = CardDividerLambda,
                textContent = { TextContent(cardParams) },
                highlight = {
                    cardParams.highlight?.let {
                        // When highlight is null or its text is not displayable, this slot emits
                        // nothing, so Layout gets no highlight placeable and gives it zero height.
                        if (it.text.isDisplayable()) {
                            Highlight(it)
                        }
                    }
                },
            )
        }
    }
}

@Composable
private fun Layout(
    modifier: Modifier = Modifier,
    hero: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    highlight: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier) { constraints ->
        // 1).
        // Measure hero, divider and highlight with minHeight relaxed to 0.
        val looseMinHeightConstraints = constraints.copy(minHeight = 0)
        // Only the first node each slot emits is measured; an empty slot yields null and counts as
        // zero height below.
        val heroPlaceable = subcompose("hero", hero).getOrNull(0)?.measure(looseMinHeightConstraints)
        val dividerPlaceable = subcompose("divider", divider).getOrNull(0)?.measure(looseMinHeightConstraints)
        val highlightPlaceable = subcompose("highlight", highlight).getOrNull(0)?.measure(looseMinHeightConstraints)

        // 2).
        // Measure text_content with the remaining height constraint from step 1).
        val compensateMaxHeight =
            (constraints.minHeight - (heroPlaceable?.height ?: 0) - (dividerPlaceable?.height ?: 0) -
                (highlightPlaceable?.height ?: 0)).safeCoerceIn(0, constraints.maxHeight)
        // Example: minHeight 400 with hero 200, divider 1 and highlight 40 leaves 159 as the text
        // content's minimum height. When the fixed parts add up to more than 400, the negative
        // result is coerced to 0.
        val textContentMinHeightConstraints = constraints.copy(minHeight = compensateMaxHeight ?: 0)
        val textContentPlaceable = subcompose("text_content", textContent).getOrNull(0)?.measure(textContentMinHeightConstraints)

        // 3).
        // Stack the parts vertically.
        val totalHeight = (heroPlaceable?.height ?: 0) + (dividerPlaceable?.height ?: 0) + (textContentPlaceable?.height ?: 0) +
            (highlightPlaceable?.height ?: 0)
        // Width is always the full maxWidth, and every part sits at x 0, placed just below the
        // running height of the parts above it.
        layout(constraints.maxWidth, totalHeight) {
            var height = 0
            heroPlaceable?.run {
                placeRelative(0, height)
                height += heroPlaceable.height
            }
            dividerPlaceable?.run {
                placeRelative(0, height)
                height += dividerPlaceable.height
            }
            textContentPlaceable?.run {
                placeRelative(0, height)
                height += textContentPlaceable.height
            }
            highlightPlaceable?.run {
                placeRelative(0, height)
            }
        }
    }
}

@Composable
private fun MyPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        Card(
            cardParams = LumiVerticalSmallCardsView.CardParams(
                graphic = Graphic("", null),
                tag = LumiVerticalSmallCardsView.TagParams(
                    text = "Text",
                    leadingIcon = Graphic(R.drawable.ic_3_0_image_filled, null),
                ),
                highlight = LumiVerticalSmallCardsView.HighlightParams(text = "Highlight contents"),
            ),
            modifier = with(LumiGridSystem) { Modifier.width(2.columns + 1.gutters) }.heightIn(min = 400.dp),
            onClick = {},
        )
    }
}
