/*
 * Draws one horizontal card inside a pressable box with a shadow and clipped corners. The card has
 * an optional graphic on the left with a divider after it, a text column on the right, and an
 * optional 24dp highlight strip underneath. Two flags decide how its height is worked out:
 * `isCarousel` and `LocalIsMeasuringPhase`. They pick the height modifiers for the outer column,
 * the row and the text column. While measuring, height comes from content alone: the graphic gets
 * a fixed height and a placeholder, and the weighted spacer is left out.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.utility.shadow

/**
 * Text column on the right of the row. It takes the `RowScope` so it can use `weight` to claim all
 * row width left after the graphic section.
 */
@Composable
private fun CardContentSection(
    rowScope: RowScope,
    params: LumiHorizontalDefaultCardsView.CardParams,
    size: LumiHorizontalDefaultCardsView.CardSize,
    isMeasuring: Boolean,
    isCarousel: Boolean,
    isIndependentCard: Boolean,
) {
    // `run` puts `RowScope` in scope so the `weight` modifier below resolves.
    rowScope.run {
        // `heightIn(min = cardHeight)` keeps the text at least as tall as the graphic section is
        // wide. `background` comes after the height modifiers so the colour covers the full
        // measured height, padding included.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .applyContentHeightModifier(
                    isMeasuring = isMeasuring,
                    isIndependentCard = isIndependentCard,
                )
                .heightIn(
                    min = LumiHorizontalDefaultCardsView.cardHeight,
                )
                .background(params.containerColor)
                .padding(
                    horizontal = DesignSystem.spacings.space16,
                    vertical = DesignSystem.spacings.space12,
                ),
            verticalArrangement = getContentArrangement(
                isCarousel = isCarousel,
                cardParams = params,
            ),
        ) {
            // `MainInfo` is drawn only when `mainInfoIsDisplayable` allows it. For a `Fixed` card
            // the params' line limits are overridden with 1.
            if (mainInfoIsDisplayable(params)) {
                // Fixed cards are limited to a single line for title and body
                val isFixed = size == LumiHorizontalDefaultCardsView.CardSize.Fixed
                MainInfo(
                    firstLineContent = params.firstLineContent,
                    title = params.title,
                    body = params.body,
                    maxTitleLines = if (isFixed) 1 else params.titleMaxLines,
                    maxBodyLines = if (isFixed) 1 else params.bodyMaxLines,
                )
            }
            // `Supporting` is drawn only when the params say it is displayable.
            if (params.supportingIsDisplayable()) {
                // Outside measuring, the weighted spacer takes the leftover column height and
                // pushes `Supporting` to the bottom. While measuring it is left out, so the
                // measured height comes from the content alone.
                if (!isMeasuring) {
                    Spacer(
                        modifier = Modifier.weight(
                            weight = 1f,
                            fill = true,
                        )
                    )
                }
                Supporting(
                    params = params.supporting,
                )
            }
        }
    }
}

/**
 * Square graphic section with a divider. When `graphic` is null it returns before emitting
 * anything, so neither the container nor the divider appears.
 */
@Composable
private fun CardGraphicSection(
    graphic: Graphic?,
    isMeasuring: Boolean,
) {
    graphic ?: return
    // Width is always `cardHeight`. While measuring, the height is fixed at `cardHeight` so the
    // result does not depend on the parent. Otherwise it fills whatever height the row modifiers
    // give the row.
    GraphicContainer(
        null,
        modifier = Modifier
            .width(
                LumiHorizontalDefaultCardsView.cardHeight,
            )
            .then(
                if (isMeasuring) {
                    Modifier.height(
                        height = LumiHorizontalDefaultCardsView.cardHeight,
                    )
                } else {
                    Modifier.fillMaxHeight()
                },
            ),
    ) {
        // Measuring draws only a placeholder, so no graphic is loaded just to find the size.
        if (isMeasuring) {
            GraphicPlaceholder(
                iconSize = LumiHorizontalDefaultCardsView.cardHeight / 2, // half the graphic section, which is cardHeight wide
            )
        } else {
            // `Loading` and `Failed` show the same half-size placeholder as measuring. `Ready`
            // renders the loaded graphic cropped to fill the box.
            when (val localGraphic = rememberAsLocalGraphic(graphic)) {
                is Loading,
                is Failed,
                -> GraphicPlaceholder(
                    iconSize = LumiHorizontalDefaultCardsView.cardHeight / 2,
                )

                is Ready -> LocalGraphicRenderer(
                    graphic = localGraphic.value,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
    VerticalDivider(
        color = DesignSystem.colors.dividerSecondary,
    )
}

/**
 * Optional strip below the row, full width and fixed at 24dp. `params` may be null here, because
 * in the full overload `showHighlight` is chosen by the caller, not derived from `params`.
 */
@Composable
private fun CardHighlightSection(
    showHighlight: Boolean,
    params: LumiHorizontalDefaultCardsView.HighlightParams?,
) {
    if (!showHighlight) {
        return
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(
                height = 24.dp,
            ),
    ) {
        Highlight(
            params = params,
        )
    }
}

/**
 * Full entry point. Example: `isCarousel = false` gives a wrapping outer column, a row sized by
 * `IntrinsicSize.Min` (unless `Fixed`) and no extra text modifier. `isCarousel = true` outside
 * measuring gives a filling outer column, no row height modifier and a filling text column.
 * Measuring always wraps.
 */
@Composable
fun LumiHorizontalDefaultCardItemView(
    modifier: Modifier = Modifier,
    size: LumiHorizontalDefaultCardsView.CardSize,
    params: LumiHorizontalDefaultCardsView.CardParams,
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    isCarousel: Boolean = false,
    showHighlight: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // `LocalIsMeasuringPhase` is read from the composition and passed down to every section, so
    // all sections agree on the phase.
    val isMeasuringPhase = LocalIsMeasuringPhase.current

    val isIndependentCard = !isCarousel

    // Only a carousel card outside the measuring phase fills the available height
    val isCalculatingHeightOfCard = !isCarousel || isMeasuringPhase
    PressableBox(
        modifier = modifier,
        onClick = onClick,
    ) {
        // The shadow is applied before `clip` so it is drawn outside the clipped shape.
        // `propagateMinConstraints = true` passes the Box's minimum size on to the inner `Column`.
        Box(
            modifier = Modifier
                .shadow(
                    shadow = shadow,
                    shape = LumiHorizontalDefaultCardsView.cardShape,
                )
                .clip(
                    shape = LumiHorizontalDefaultCardsView.cardShape,
                ),
            propagateMinConstraints = true,
        ) {
            Column(
                modifier = if (isCalculatingHeightOfCard) {
                    Modifier.wrapContentHeight()
                } else {
                    Modifier.fillMaxHeight()
                },
            ) {
                // `applyRowHeightModifier` sets the row's height. Both sections then size against
                // that height: the graphic fills it and the text column applies its own height
                // rule.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .applyRowHeightModifier(
                            cardSize = size,
                            isMeasuring = isMeasuringPhase,
                            isIndependentCard = isIndependentCard,
                        ),
                ) {
                    CardGraphicSection(
                        graphic = params.graphic,
                        isMeasuring = isMeasuringPhase,
                    )
                    CardContentSection(
                        rowScope = this,
                        params = params,
                        size = size,
                        isMeasuring = isMeasuringPhase,
                        isCarousel = isCarousel,
                        isIndependentCard = isIndependentCard,
                    )
                }
                // CardHighlightSection is one of direct children under Column
                CardHighlightSection(
                    showHighlight = showHighlight,
                    params = params.highlight,
                )
            }
        }
    }
}

// In a carousel, or with firstLineContent on MainInfo, content is aligned to the top;
// otherwise the card's content alignment decides the vertical arrangement
private fun getContentArrangement(
    isCarousel: Boolean,
    cardParams: LumiHorizontalDefaultCardsView.CardParams,
): Arrangement.Vertical {
    // Example: `isCarousel = false`, no `firstLineContent` and `contentAlignment` `Center` gives
    // `Arrangement.Center`. Any other alignment, or either condition being true, gives
    // `Arrangement.Top`.
    return if (isCarousel || cardParams.firstLineContent != null) {
        Arrangement.Top
    } else {
        when (cardParams.contentAlignment) {
            LumiHorizontalDefaultCardsView.ContentAlignment.Center -> Arrangement.Center
            else -> Arrangement.Top
        }
    }
}

/**
 * Cases are checked in order. `Fixed` wins even while measuring, pinning the row to `cardHeight`.
 * Then measuring wraps content. An independent card uses its intrinsic minimum. A carousel card
 * outside measuring gets no height modifier.
 */
private fun Modifier.applyRowHeightModifier(
    cardSize: LumiHorizontalDefaultCardsView.CardSize,
    isMeasuring: Boolean,
    isIndependentCard: Boolean,
) = this.then(
    if (cardSize == LumiHorizontalDefaultCardsView.CardSize.Fixed) {
        Modifier.height(
            height = LumiHorizontalDefaultCardsView.cardHeight,
        )
    } else if (isMeasuring) {
        Modifier.wrapContentHeight()
    } else if (isIndependentCard) {
        // `IntrinsicSize.Min` makes the row as tall as its children's minimum intrinsic height.
        // The graphic's `fillMaxHeight` then matches the text column instead of stretching to the
        // available space.
        Modifier.height(
            intrinsicSize = IntrinsicSize.Min,
        )
    } else {
        // No extra constraint here: the children's own `fillMaxHeight` fills the height the outer
        // filling column gives the row.
        Modifier
    }
)

/**
 * Mirrors the row rules for the text column. Measuring wraps, an independent card relies on the
 * row's intrinsic height, and a carousel card fills the row.
 */
private fun Modifier.applyContentHeightModifier(
    isMeasuring: Boolean,
    isIndependentCard: Boolean,
) = this.then(
    if (isMeasuring) {
        Modifier.wrapContentHeight()
    } else if (isIndependentCard) {
        Modifier
    } else {
        Modifier.fillMaxHeight()
    }
)

/**
 * Short overload without `isCarousel` and `showHighlight`. The card is treated as independent, and
 * the highlight strip appears exactly when `params.highlight` is non-null.
 */
@Composable
fun LumiHorizontalDefaultCardItemView(
    modifier: Modifier = Modifier,
    size: LumiHorizontalDefaultCardsView.CardSize,
    params: LumiHorizontalDefaultCardsView.CardParams,
    shadow: DesignSystem.Shadow = DesignSystem.shadows.medium,
    onClick: (() -> Unit)? = null,
) {
    // Passing `showHighlight` by name selects the full overload, since this one has no such
    // parameter; `isCarousel` takes its default `false`.
    LumiHorizontalDefaultCardItemView(
        modifier = modifier,
        size = size,
        params = params,
        shadow = shadow,
        showHighlight = params.highlight != null,
        onClick = onClick,
    )
}
