/*
 * Renders a grid of quick-link tiles in Compose. The public LumiQuickLinks function splits the
 * list of Params into rows of four (Normal) or three (any other size) and sizes each tile from
 * LumiGridSystem. It reports a tap by the item's position in the original flat list. Each tile
 * stacks a 64dp rounded container, then an optional centered title, then an optional one-line
 * supporting text. The container holds a 32dp icon wrapped in a badge mount, and an optional tag
 * strip pinned to its top.
 */
package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBadge.LumiBadgeView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.jallenex.mobile.uicomponent.lumiGrid.spacedBy
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.shadow

object LumiQuickLinks {
    /**
     * Content and colors for one tile. A null or empty title or supportingText is not drawn.
     * titleMaxLines is passed unchanged into TextConstraints. containerColor is blended over
     * white. A containerColor with zero alpha hides the container even when showContainer is true.
     */
    data class Params(
        val icon: Graphic,
        val title: String? = null,
        val supportingText: String? = null,
        val tagParams: TagParams? = null,
        val badgeParams: LumiBadgeView.Params? = null,
        val showContainer: Boolean = true,
        val titleMaxLines: Int? = null,
        val containerColor: Color = DesignSystem.colors.backgroundNeutralWhite,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val supportingTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray
    )

    /**
     * When set on a tile, text is drawn on a 22dp strip across the top of the icon container and
     * cut to one line with an ellipsis.
     */
    data class TagParams(
        val text: String,
        val backgroundColor: Color = DesignSystem.colors.backgroundFunctionalSuccess,
        val textColor: Color = DesignSystem.colors.pillarFlightDark
    )

    sealed interface PhoneSize {
        object Normal : PhoneSize
        object Large : PhoneSize
    }
}

@Composable
fun LumiQuickLinks(
    modifier: Modifier = Modifier,
    size: LumiQuickLinks.PhoneSize = LumiQuickLinks.PhoneSize.Normal,
    params: List<LumiQuickLinks.Params>,
    onParamClicked: ((index: Int) -> Unit)? = null,
) {
    // An empty list returns before the padded Column, so the component takes up no space at all.
    if (params.isEmpty()) return

    // Sets the row length. For example, 10 items give rows of 4, 4 and 2 for Normal, and rows of
    // 3, 3, 3 and 1 for Large.
    val maxItemInLine = when (size) {
        LumiQuickLinks.PhoneSize.Normal -> {
            4
        }
        else -> {
            3
        }
    }

    // Normal tiles are one grid column wide. Other sizes add two gutters to that width, so the
    // three-item rows get wider tiles.
    val eachWidth = when (size) {
        LumiQuickLinks.PhoneSize.Normal -> with(LumiGridSystem) { 1.columns }
        else -> with(LumiGridSystem) { 1.columns }.plus(with(LumiGridSystem) { 2.gutters })
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(all = with(LumiGridSystem) { 1.gutters }),
        verticalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // chunked keeps the list order, so only the last row can be shorter than maxItemInLine.
        params.chunked(maxItemInLine).forEachIndexed { groupIndex, groupArray ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(with(LumiGridSystem) { 1.gutters }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // itemIndex rebuilds the position in the flat list. With 4 per row, the second
                // item (index 1) of the third row (groupIndex 2) gets 2 * 4 + 1 = 9.
                groupArray.forEachIndexed { index, params ->
                    val itemIndex = groupIndex * maxItemInLine + index
                    // A null onParamClicked gives a null onClick, so QuickLinkItem attaches no
                    // clickable modifier to the tile at all.
                    QuickLinkItem(
                        modifier = Modifier.width(eachWidth),
                        params = params,
                        onClick = if (onParamClicked == null) null else {
                            {
                                // Each lambda captures its own itemIndex, so the callback receives
                                // the tapped tile's list position.
                                onParamClicked(itemIndex)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds one tile as a column: the graphic container, then the title, then the supporting text.
 * The whole column is the tap target when onClick is given.
 */
@Suppress("FunctionName")
@Composable
private fun QuickLinkItem(
    modifier: Modifier = Modifier,
    params: LumiQuickLinks.Params,
    onClick: (() -> Unit)?,
) {
    Column(
        modifier = modifier
            .then(
                if (onClick != null) {
                    // indication = null makes the tile react to taps with no ripple. The
                    // remembered MutableInteractionSource stays the same across recompositions.
                    Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onClick,
                        )
                } else {
                    Modifier
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        GraphicContainer(
            params = params
        )

        val title = params.title
        // The title goes through BasicFormatted with bold set to TagFormatting.Ignored. Its line
        // limit comes from params.titleMaxLines, and overflow ends in an ellipsis.
        if(!title.isNullOrEmpty()) {
            LumiTextView.BasicFormatted(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = DesignSystem.spacings.space4,
                    ),
                text = title,
                visuals = TextVisuals(
                    color = params.titleColor,
                    fontFamily = FontFamily.Default
                ),
                positioning = TextPositioning(textAlign = TextAlign.Center),
                constraints = TextConstraints(
                    maxLines = params.titleMaxLines,
                    overflow = TextOverflow.Ellipsis,
                ),
                htmlFormatting = TextHtmlFormatting(
                    bold = TagFormatting.Ignored,
                ),
                style = DesignSystem.typography.subtitle2,
            )
        }

        val supportingText = params.supportingText
        // Unlike the title, supporting text is always held to a single line, whatever the params
        // say.
        if(!supportingText.isNullOrEmpty()) {
            LumiTextView.Plain(
                modifier = Modifier
                    .fillMaxWidth(),
                text = supportingText,
                visuals = TextVisuals(
                    color = params.supportingTextColor,
                    fontFamily = FontFamily.Default
                ),
                positioning = TextPositioning(textAlign = TextAlign.Center),
                constraints = TextConstraints(
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                ),
                style = DesignSystem.typography.subtitle3,
            )
        }
    }
}

@Composable
private fun GraphicContainer(
    params: LumiQuickLinks.Params,
) {
    // This fixed white is the base under params.containerColor. A semi-transparent containerColor
    // therefore shows as that color blended onto white, not onto whatever lies behind the tile.
    val containerColor = DesignSystem.colors.backgroundNeutralWhite
    val containerShape = RoundedCornerShape(DesignSystem.radii.radius8)

    // Both conditions must hold for the shadow and the background to appear. A containerColor with
    // alpha 0 turns both off, even when showContainer is true.
    val showContainer = (params.containerColor.alpha != 0f) && params.showContainer

    // The shared medium shadow is widened with a 2dp spread. It is applied before background in
    // the chain, so it draws behind the filled shape.
    val containerShadow = DesignSystem.shadows.medium.copy(spread = 2.dp)

    Box(
        modifier = Modifier.fillMaxWidth(1f)
            .height(64.dp)
            .then(
                if (showContainer) {
                    Modifier.shadow(shadow = containerShadow, shape = containerShape)
                } else {
                    Modifier
                }
            )
            .background(
                color = if (showContainer) params.containerColor.compositeOver(containerColor) else Color.Transparent,
                shape = containerShape
            )
            .clip(shape = containerShape),
    ) {
        // The children draw in order, so the tag strip from HighlightContent paints over the icon
        // where they overlap. The clip on this Box trims both children to the rounded shape.
        GraphicWithBadge(
            params = params,
        )

        HighlightContent(
            params = params,
        )
    }
}

@Composable
private fun GraphicWithBadge(
    params: LumiQuickLinks.Params,
) {
    // The icon is mounted with the tile's badgeParams, which may be null.
    LumiBadgeView.Mount(
        params = params.badgeParams
    ) {
        Graphic(
            params = params
        )
    }
}

@Composable
private fun Graphic(
    params: LumiQuickLinks.Params,
) {
    // Both placeholders are empty lambdas, so nothing is drawn while loading or after an error.
    // The 32dp size still reserves the icon's space.
    InternalLumiGraphicView(
        modifier = Modifier
            .size(32.dp),
        graphic = params.icon,
        loadingPlaceholder = {},
        errorPlaceholder = {},
    )
}

@Composable
private fun BoxScope.HighlightContent(
    params: LumiQuickLinks.Params,
) {
    // With no tagParams the function returns at once, and the container holds only the icon.
    val tagParams = params.tagParams ?: return

    // The strip is aligned to the top center of the parent container and spans its full width.
    // Because the parent is clipped, the strip's top corners follow the container's rounded
    // corners.
    Box(
        modifier = Modifier
            .align(Alignment.TopCenter)
            .fillMaxWidth(1f)
            .height(22.dp)
            .background(
                color = tagParams.backgroundColor,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Horizontal padding keeps the centered tag text off the strip's edges before the one-line
        // ellipsis cuts it.
        LumiTextView.Plain(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = DesignSystem.spacings.space4),
            text = tagParams.text,
            visuals = TextVisuals(
                color = tagParams.textColor,
            ),
            positioning = TextPositioning(
                textAlign = TextAlign.Center
            ),
            constraints = TextConstraints(
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            ),
            style = DesignSystem.typography.subtitle3,
        )
    }
}
