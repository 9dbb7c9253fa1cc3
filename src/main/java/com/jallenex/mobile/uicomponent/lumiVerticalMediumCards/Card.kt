/*
 * Draws a pressable vertical card with a small shadow and a clipped shape, stacking a hero, a
 * divider, text content and an optional highlight from top to bottom. Card wraps the private
 * Layout in a PressableBox and fills its slots from CardParams. Layout measures the hero, divider
 * and highlight at their natural height first. The text content then gets whatever is left of the
 * incoming minimum height, so the card can fill a minimum height such as heightIn(min = 400.dp).
 * The preview shows one card three grid columns wide.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.CardParams
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.HighlightParams
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LumiVerticalMediumCardsView.TagParams
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.safeCoerceIn
import com.jallenex.mobile.uicomponent.utility.shadow

// === Measurement and Layout === //
@Composable
private fun Layout(
    modifier: Modifier = Modifier,
    hero: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    textContent: @Composable () -> Unit,
    highlight: @Composable () -> Unit
) {
    // SubcomposeLayout is used because the text content's minimum height depends on the measured
    // heights of the other slots.
    SubcomposeLayout(modifier = modifier) { constraints ->
        val looseConstraints = constraints.copy(minHeight = 0)
        // Only the first node a slot emits is measured; an empty slot gives null and counts as
        // zero height.
        val heroPlaceable =
            subcompose("hero", hero).getOrNull(0)?.measure(looseConstraints)
        val dividerPlaceable =
            subcompose("divider", divider).getOrNull(0)?.measure(looseConstraints)
        val highlightPlaceable =
            subcompose("highlight", highlight).getOrNull(0)?.measure(looseConstraints)
        // Text content takes whatever is left of the minimum height
        val textContentHeight =
            constraints.minHeight -
                (heroPlaceable?.height ?: 0) -
                (dividerPlaceable?.height ?: 0) -
                (highlightPlaceable?.height ?: 0)
        // Example: with minHeight 400, a 200 hero, no divider and a 40 highlight, text gets
        // minHeight 160. A negative remainder is clamped to 0, and 0 is also used if the clamp
        // yields null.
        val textContentPlaceable = subcompose("text_content", textContent)
            .getOrNull(0)
            ?.measure(
                constraints.copy(
                    minHeight = textContentHeight.safeCoerceIn(
                        0,
                        constraints.maxHeight
                    ) ?: 0
                )
            )
        // The width is always the full maxWidth, whatever the children measure.
        val layoutWidth = constraints.maxWidth
        // The height is the sum of the stacked parts, so it can exceed minHeight when the text is
        // taller than its share.
        val layoutHeight =
            (heroPlaceable?.height ?: 0) +
                (dividerPlaceable?.height ?: 0) +
                (textContentPlaceable?.height ?: 0) +
                (highlightPlaceable?.height ?: 0)

        layout(layoutWidth, layoutHeight) {
            // y is the running top offset, advanced after each section in stacking order.
            var y = 0

            heroPlaceable?.placeRelative(0, 0)
            y += heroPlaceable?.height ?: 0

            dividerPlaceable?.let {
                it.placeRelative(0, y)
                y += it.height
            }
            textContentPlaceable?.let {
                it.placeRelative(0, y)
                y += it.height
            }

            // The highlight is placed last, so y is not advanced afterwards.
            highlightPlaceable?.placeRelative(0, y)
        }
    }
}

// === Preview === //
@Preview(showBackground = true)
@Composable
private fun MyPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        val cardParams = CardParams(
            graphic = Graphic(url = "", null),
            tag = TagParams(
                text = "Text",
                leadingIcon = Graphic(
                    resourceId = R.drawable.ic_3_0_image_filled,
                    null
                )
            ),
            highlight = HighlightParams(
                text = "Highlight contents"
            )
        )

        // The width is three grid columns plus the two gutters between them.
        Card(
            cardParams = cardParams,
            modifier = Modifier
                .width(
                    with(LumiGridSystem) { 3.columns } +
                        with(LumiGridSystem) { 2.gutters }
                )
                .heightIn(min = 400.dp),
            onClick = {}
        )
    }
}

// === Child Elements === //
@Composable
internal fun Card(
    cardParams: CardParams,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    PressableBox(
        modifier = modifier,
        onClick = onClick
    ) {
        val shape = LumiVerticalMediumCardsView.cardShape

        // The shadow comes before clip so it is drawn outside the clipped shape.
        // propagateMinConstraints passes the card's minimum height down to Layout, which then
        // gives it to the text.
        Box(
            modifier = Modifier
                .shadow(DesignSystem.shadows.small, shape)
                .clip(shape),
            propagateMinConstraints = true
        ) {
            Layout(
                hero = { Hero(cardParams.graphic, cardParams.tag) },
                divider = {},
                textContent = { TextContent(cardParams) },
                highlight = {
                    val highlight = cardParams.highlight
                    if (highlight != null && highlight.text.isDisplayable()) {
                        // When the highlight is null or its text is not displayable, this slot
                        // emits nothing and Layout skips it.
                        Highlight(highlight)
                    }
                }
            )
        }
    }
}
