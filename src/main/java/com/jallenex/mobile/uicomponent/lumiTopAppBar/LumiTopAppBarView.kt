/*
 * Draws a Compose top app bar in one of three forms, chosen by the sealed Variant: a fixed-height
 * bar, a two-row bar that collapses under a TopAppBarScrollBehavior, and an overlay bar whose
 * background, title and icon colors fade in as a LazyListState scrolls. The public
 * LumiTopAppBarView composable picks the form and fills in a default background color. It then
 * passes the title, navigation icon and trailing action to a private view. The small and large
 * views share NavigationIconView and ActionsView, which wait for each graphic to load through
 * IconView. The overlay view has its own icon views that tint the icon and put it on a circular
 * backdrop. Sizes are private constants in the LumiTopAppBarView object, read by the views through
 * internal getters, and trailing icon lists are cut to at most three items.
 */
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material3.AppBarRow
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TwoRowsTopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiBadge.LumiBadgeView
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.IconButtonParams
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.TrailingAction
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.Variant

/**
 * Holds the bar's sizes and the parameter types callers use to configure the composable of the
 * same name below.
 */
object LumiTopAppBarView {
    /**
     * Height of the Small bar and of the Large bar once it has collapsed.
     */
    private val SmallHeight = 56.dp
    /**
     * Height of the Large bar when it is fully expanded.
     */
    private val LargeHeight = 88.dp

    /**
     * Square box each icon sits in, which is also the icon's layout footprint in the bar; the
     * drawn graphic inside it uses IconViewSize.
     */
    private val IconLayoutSize = 48.dp
    private val IconViewSize = 24.dp
    /**
     * Subtracted from the available width when sizing a trailing text link, so the text leaves
     * room for a leading button of bar height.
     */
    private val LeadingIconButtonSize = SmallHeight

    /**
     * Used both as the text link's end padding and as a second deduction from its maximum width.
     */
    private val TextLinkPaddingEnd = 12.dp

    const val ICON_MAX_COUNT = 3

    /**
     * These internal getters expose the private constants to the private composables in this file.
     */
    internal val smallHeight: Dp
        get() = SmallHeight

    internal val largeHeight: Dp
        get() = LargeHeight

    internal val iconLayoutSize: Dp
        get() = IconLayoutSize

    internal val iconViewSize: Dp
        get() = IconViewSize

    internal val leadingIconButtonSize: Dp
        get() = LeadingIconButtonSize

    internal val textLinkPaddingEnd: Dp
        get() = TextLinkPaddingEnd

    sealed interface Variant {
        /**
         * Fixed 56dp bar with an optional divider underneath.
         */
        data class Small(
            val hasDivider: Boolean = true,
        ) : Variant

        /**
         * The caller owns scrollBehavior; LargeView reads its collapsedFraction to decide when to
         * show the divider.
         */
        data class Large(
            val scrollBehavior: TopAppBarScrollBehavior,
            val hasDivider: Boolean = true,
        ) : Variant

        /**
         * Only the list's first visible item index and its scroll offset are read, to compute the
         * fade.
         */
        data class Overlay(
            val scrollState: LazyListState,
        ) : Variant
    }

    /**
     * getBadge turns Dot and Number into badge params; None and a null badge both yield no params.
     */
    sealed interface Badge {
        object None : Badge

        object Dot : Badge

        data class Number(val number: Int) : Badge
    }

    /**
     * overlayColor is used only by the overlay variant, as the circle behind the icon, and fades
     * to transparent as the bar becomes opaque. When onTapped is null, tapping does nothing.
     */
    data class IconButtonParams(
        val icon: Graphic,
        val badge: LumiTopAppBarView.Badge? = null,
        val overlayColor: Color = DesignSystem.colors.overlayPrimary.copy(alpha = 0.7f),
        val onTapped: (() -> Unit)? = null,
    )

    data class OverlayHeaderParams(val graphic: Graphic, val overlay: Background? = null)

    /**
     * Shown only by the Small and Large variants; the overlay variant keeps only icon actions.
     */
    data class TextLinkButtonParams(
        val text: String,
        val onTapped: (() -> Unit)? = null,
    )

    sealed interface TrailingAction {
        data class Icons(val params: List<IconButtonParams>) : TrailingAction

        data class TextLink(val params: TextLinkButtonParams) : TrailingAction
    }

    data class TagParams(
        val preset: LumiTagView.Preset = LumiTagView.Preset.member.dark,
        val text: String,
        val leadingIcon: Graphic? = null,
    )

    /**
     * Each read builds a new Graphic, so two reads give equal but separate values.
     */
    val closeIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_close, "Close")

    val backIcon: Graphic.Local.WithResourceId
        get() = Graphic(R.drawable.ic_3_0_back, "Back")
}


/**
 * Every branch copies the subtype with colorFilter replaced by the tint and leaves the original
 * unchanged. Because the when is an expression with no else, a new Graphic subtype makes this fail
 * to compile until it gets a branch.
 */
fun Graphic.withTint(color: Color): Graphic {
    val colorFilter = ColorFilter.tint(color)
    return when (this) {
        is Graphic.Local.WithResourceId -> {
            copy(colorFilter = colorFilter)
        }
        is Graphic.Local.WithPainter -> {
            copy(colorFilter = colorFilter)
        }
        is Graphic.Local.WithImageVector -> {
            copy(colorFilter = colorFilter)
        }
        is Graphic.Network -> {
            copy(colorFilter = colorFilter)
        }
        is Graphic.Lottie -> {
            copy(colorFilter = colorFilter)
        }
    }
}

/**
 * Fixed-height bar with a centered single-line title, followed by an optional divider below it.
 */
@Composable
private fun SmallView(
    hasDivider: Boolean,
    finalBackgroundColor: Color,
    title: String?,
    navigationIcon: IconButtonParams?,
    trailingAction: TrailingAction?
) {
    Column {
        // Passing the same color as both container and scrolled container keeps the bar's color
        // from changing when content scrolls under it.
        TopAppBar(
            title = {
                if (!title.isNullOrEmpty()) {
                    // A null or empty title leaves the slot empty. HTML-like tags are ignored, and
                    // the text is centered and held to one line.
                    LumiTextView.BasicFormatted(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        positioning = TextPositioning(alignment = TextAlign.Center),
                        constraints = TextConstraints(maxLines = 1),
                        formatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                        style = DesignSystem.typography.title1
                    )
                }
            },
            navigationIcon = { NavigationIconView(navigationIcon) },
            actions = { ActionsView(trailingAction, navigationIcon) },
            expandedHeight = LumiTopAppBarView.smallHeight,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = finalBackgroundColor,
                scrolledContainerColor = finalBackgroundColor
            )
        )

        if (hasDivider == true) {
            Divider(
                color = DesignSystem.colors.dividerSecondary
            )
        }

    }
}

/**
 * Bar that starts transparent over the content and fades to finalBackgroundColor as the list
 * scrolls. The icons switch from white to black, and the divider appears only once the fade is
 * complete.
 */
@Composable
private fun OverlayView(
    scrollState: LazyListState,
    finalBackgroundColor: Color,
    title: String?,
    navigationIcon: IconButtonParams?,
    trailingAction: TrailingAction?,
    overlaySize: Float? = null
) {
    // The default fade distance is the bar height plus the status bar inset, in pixels. For
    // example, 56dp plus a 24dp inset at density 2.75 gives 80 × 2.75 = 220px.
    val defaultOffsetToStartFade = with(LocalDensity.current) {
        (LumiTopAppBarView.smallHeight + WindowInsets.statusBars.asPaddingValues().calculateTopPadding()).toPx()
    }
    // Holds the fade distance chosen inside derivedStateOf below.
    var offsetToStartFade by remember { mutableFloatStateOf(0f) }
    // 0 while the list is at its top, 1 once it has scrolled past the fade offset
    val alpha by remember(overlaySize, scrollState) {
        derivedStateOf {
            val scrollOffset = scrollState.firstVisibleItemScrollOffset
            // A positive overlaySize overrides the default distance; a null, zero or negative
            // value falls back to the status-bar-based default.
            offsetToStartFade =
                if (overlaySize != null && overlaySize > 0f) overlaySize else defaultOffsetToStartFade
            // Once the first item has scrolled off, the bar is fully opaque whatever the offset
            // into the current item is.
            if (scrollState.firstVisibleItemIndex > 0) {
                1f
            } else {
                (scrollOffset / offsetToStartFade).coerceIn(0f, 1f)
            }
        }
    }
    // Scales by the color's own alpha, so a translucent background never becomes more opaque than
    // it was given.
    val containerColor = finalBackgroundColor.copy(alpha = finalBackgroundColor.alpha * alpha)
    // White while the bar is clear, black when it is opaque. At alpha 0.5 this gives a mid grey.
    val contentColor = lerp(Color.White, Color.Black, alpha)
    // The divider appears only at exactly full opacity, not partway through the fade.
    val dividerAlpha = if (alpha == 1f) 1f else 0f
    Column {
        TopAppBar(
            title = {
                if (!title.isNullOrEmpty()) {
                    LumiTextView.BasicFormatted(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .graphicsLayer { this.alpha = alpha },
                        positioning = TextPositioning(alignment = TextAlign.Center),
                        constraints = TextConstraints(maxLines = 1),
                        formatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                        style = DesignSystem.typography.title1
                    )
                }
            },
            navigationIcon = {
                NavigationIconOverlayView(
                    alpha,
                    contentColor,
                    navigationIcon
                )
            },
            actions = {
                ActionsOverlayView(
                    alpha,
                    contentColor,
                    trailingAction as? TrailingAction.Icons
                )
            },
            expandedHeight = LumiTopAppBarView.smallHeight,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                scrolledContainerColor = containerColor
            )
        )

        if (dividerAlpha > 0f) {
            Divider(
                color = DesignSystem.colors.dividerSecondary
            )
        }

    }
}

/**
 * Two-row bar that collapses from 88dp to 56dp under the caller's scroll behavior.
 */
@Composable
private fun LargeView(
    custom: Variant.Large,
    finalBackgroundColor: Color,
    title: String?,
    navigationIcon: IconButtonParams?,
    trailingAction: TrailingAction?
) {
    val scrollBehavior = custom.scrollBehavior
    // True once the bar is more than 90% collapsed, which is when the divider below is drawn.
    val isAtTop = scrollBehavior.state.collapsedFraction > 0.9f
    Column {
        // The title slot is called with the expanded flag. The expanded row shows a large
        // left-aligned header1 with 16dp end padding, and the collapsed row shows a centered
        // single-line title1.
        TwoRowsTopAppBar(
            title = { expanded ->
                if (expanded) {
                    if (!title.isNullOrEmpty()) {
                        LumiTextView.BasicFormatted(
                            text = title,
                            modifier = Modifier.padding(end = 16.dp),
                            formatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                            style = DesignSystem.typography.header1
                        )
                    }
                } else {
                    if (!title.isNullOrEmpty()) {
                        LumiTextView.BasicFormatted(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            positioning = TextPositioning(alignment = TextAlign.Center),
                            constraints = TextConstraints(maxLines = 1),
                            formatting = TextHtmlFormatting(tagFormatting = TagFormatting.Ignored),
                            style = DesignSystem.typography.title1
                        )
                    }
                }
            },
            navigationIcon = { NavigationIconView(navigationIcon) },
            actions = { ActionsView(trailingAction, navigationIcon) },
            collapsedHeight = LumiTopAppBarView.smallHeight,
            expandedHeight = LumiTopAppBarView.largeHeight,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = finalBackgroundColor,
                scrolledContainerColor = finalBackgroundColor
            ),
            scrollBehavior = scrollBehavior
        )
        // The divider needs both the flag and a nearly collapsed bar.
        if (custom.hasDivider == true && isAtTop) {
            Divider(
                color = DesignSystem.colors.dividerSecondary
            )
        }
    }
}

/**
 * Public entry point. Small and Large default to a light gray background and Overlay to white;
 * overlaySize affects only the Overlay variant.
 */
@Composable
fun LumiTopAppBarView(
    modifier: Modifier = Modifier,
    variant: Variant = Variant.Small(),
    backgroundColor: Color? = null,
    title: String? = null,
    navigationIcon: IconButtonParams? = null,
    trailingAction: TrailingAction? = null,
    overlaySize: Float? = null
) {
    when (variant) {
        is Variant.Small -> {
            SmallView(
                hasDivider = variant.hasDivider,
                finalBackgroundColor = backgroundColor ?: DesignSystem.colors.backgroundNeutralLightgray,
                title = title,
                navigationIcon = navigationIcon,
                trailingAction = trailingAction
            )
        }

        is Variant.Large -> {
            LargeView(
                custom = variant,
                finalBackgroundColor = backgroundColor ?: DesignSystem.colors.backgroundNeutralLightgray,
                title = title,
                navigationIcon = navigationIcon,
                trailingAction = trailingAction
            )
        }

        is Variant.Overlay -> {
            OverlayView(
                scrollState = variant.scrollState,
                finalBackgroundColor = backgroundColor ?: DesignSystem.colors.backgroundNeutralWhite,
                title = title,
                navigationIcon = navigationIcon,
                trailingAction = trailingAction,
                overlaySize = overlaySize
            )
        }
    }
}


/**
 * Navigation icon for the overlay bar. A 48dp tap box without ripple holds a 32dp circle backdrop
 * and a 20dp tinted icon; with no icon, an 8dp spacer keeps the title inset.
 */
@Composable
private fun NavigationIconOverlayView(
    alpha: Float,
    close: Color,
    navigationIcon: IconButtonParams?
) {
    when (navigationIcon) {
        null -> {
            Spacer(modifier = Modifier.size(8.dp))
        }

        else -> {
            // At alpha 0 the circle shows overlayColor, and at alpha 1 it is fully transparent,
            // leaving only the tinted icon.
            val overlayColor = lerp(navigationIcon.overlayColor, Color.Transparent, alpha)
            val icon = navigationIcon.icon
            Box(
                modifier = Modifier
                    .size(LumiTopAppBarView.iconLayoutSize)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { navigationIcon.onTapped?.invoke() }
            ) {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(overlayColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // Tints with the current content color, so the icon moves from white to black
                    // along with the fade.
                    val tintedIcon = remember(close, icon) { icon.withTint(close) }
                    InternalLumiGraphicView(
                        tintedIcon,
                        modifier = Modifier.size(20.dp),
                        loading = {},
                        error = {}
                    )
                }
            }
        }
    }
}

/**
 * Trailing icons for the overlay bar, drawn the same way as NavigationIconOverlayView and with an
 * optional badge on each icon.
 */
@Composable
private fun ActionsOverlayView(
    alpha: Float,
    close: Color,
    trailingAction: TrailingAction.Icons?
) {
    // A missing or empty list of icons falls back to an 8dp spacer.
    val actions = trailingAction?.params?.take(3)
    if (actions.isNullOrEmpty()) {
        Spacer(modifier = Modifier.size(8.dp))
    } else {
        // The list is already cut to three, matching maxItemCount, so the overflow indicator is
        // left empty.
        AppBarRow(overflowIndicator = {}, maxItemCount = 3) {
            actions.forEachIndexed { _, action ->
                val overlayColor = lerp(action.overlayColor, Color.Transparent, alpha)
                clickableItem(
                    onClick = { action.onTapped?.invoke() },
                    icon = {
                        val icon = action.icon
                        Box(modifier = Modifier.size(LumiTopAppBarView.iconLayoutSize)) {
                            Box(
                                modifier = Modifier
                                    .size(32.dp)
                                    .background(overlayColor, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // getBadge returns null for None and for a null badge.
                                LumiBadgeView.Mount(params = getBadge(action.badge)) {
                                    val tintedIcon = remember(icon, close) { icon.withTint(close) }
                                    InternalLumiGraphicView(
                                        tintedIcon,
                                        modifier = Modifier.size(20.dp),
                                        loading = {},
                                        error = {}
                                    )
                                }
                            }
                        }
                    }
                )
            }
        }
    }
}

/**
 * Trailing slot for the Small and Large bars: up to three badged icons, a single text link, or a
 * spacer.
 */
@Composable
private fun ActionsView(trailingAction: TrailingAction?, navigationIcon: IconButtonParams?) {
    when (trailingAction) {
        is TrailingAction.Icons -> {
            // Icons beyond the third are dropped.
            val actions = trailingAction.params.take(3)
            AppBarRow(overflowIndicator = {}, maxItemCount = 3) {
                actions.forEachIndexed { _, action ->
                    clickableItem(
                        onClick = { action.onTapped?.invoke() },
                        icon = {
                            IconView(action.icon) { graphic ->
                                LumiBadgeView.Mount(params = getBadge(action.badge)) {
                                    LocalGraphicRenderer(
                                        graphic,
                                        Modifier.size(LumiTopAppBarView.iconViewSize)
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }

        is TrailingAction.TextLink -> {
            // BoxWithConstraints supplies the width the actions slot may use, so the text link can
            // be capped.
            BoxWithConstraints(contentAlignment = Alignment.CenterEnd) {
                // Example: a maxWidth of 300dp gives 300 − 56 − 12 = 232dp for the text, which is
                // then ellipsized or cut to one line.
                val maxTextWidth = maxWidth - LumiTopAppBarView.leadingIconButtonSize -
                    LumiTopAppBarView.textLinkPaddingEnd
                LumiTextView.Plain(
                    text = trailingAction.params.text,
                    modifier = Modifier
                        .padding(end = LumiTopAppBarView.textLinkPaddingEnd)
                        .widthIn(max = maxTextWidth)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { trailingAction.params.onTapped?.invoke() },
                    visuals = TextVisuals(DesignSystem.colors.contentBrandJadeDefault),
                    positioning = TextPositioning(alignment = TextAlign.End),
                    constraints = TextConstraints(maxLines = 1),
                    style = DesignSystem.typography.subtitle1
                )
            }
        }

        else -> {
            // Reached only when trailingAction is null. With no navigation icon either, an 8dp
            // spacer is used; otherwise a 48dp placeholder mirrors the navigation icon's width.
            Spacer(
                modifier = Modifier.size(
                    if (trailingAction == null && navigationIcon == null) 8.dp
                    else LumiTopAppBarView.iconLayoutSize
                )
            )
        }
    }
}

/**
 * Draws content only after rememberAsLocalGraphic reports Ready. Until then, the slot takes no
 * space.
 */
@Composable
private fun IconView(graphic: Graphic, content: @Composable (Graphic.Local) -> Unit) {
    val loadedGraphicState = rememberAsLocalGraphic(graphic)
    if (loadedGraphicState is Ready) {
        Box(modifier = Modifier.size(LumiTopAppBarView.iconLayoutSize)) {
            content(loadedGraphicState.value)
        }
    }
}

@Composable
private fun NavigationIconView(navigationIcon: IconButtonParams?) {
    // The click handler sits on the 24dp graphic rather than the 48dp box, so the tap area is the
    // icon's own size.
    if (navigationIcon != null) {
        IconView(navigationIcon.icon) { graphic ->
            LocalGraphicRenderer(
                graphic,
                Modifier
                    .size(LumiTopAppBarView.iconViewSize)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { navigationIcon.onTapped?.invoke() }
            )
        }
    } else {
        // The same 8dp inset the other views use when there is no navigation icon.
        Spacer(modifier = Modifier.size(8.dp))
    }
}

/**
 * A Dot badge maps to params with a null value, and a Number badge carries its count as the value.
 */
private fun getBadge(badgeParam: LumiTopAppBarView.Badge?): LumiBadgeView.Params? {
    return when (badgeParam) {
        is LumiTopAppBarView.Badge.Dot -> LumiBadgeView.Params(value = null)
        is LumiTopAppBarView.Badge.Number -> LumiBadgeView.Params(value = badgeParam.number)
        else -> null
    }
}
