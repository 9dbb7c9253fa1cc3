/*
 * Builds a full-page prompt with a looping banner carousel above, showing one card per Params
 * entry and a text overlay for the selected page, and a column of up to three actions below. The
 * selected page lives in internalIndex. It is seeded from currentPage, updated by the carousel's
 * page callback, and resynced when currentPage or the list size changes. One ScrollState drives
 * the overlay body, and a derived state reads it to decide whether an animated fade gradient
 * covers the body's bottom edge.
 */
package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.m
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiTag.member
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.q4
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.xg
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.w
import androidx.compose.ui.text.font.i0
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselViewScope
import com.jallenex.mobile.uicomponent.lumiDialog.verticalScrollbar
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Groups the value types callers pass in: one Params per carousel page, an optional TagParams
 * inside it, and a ButtonParams for each bottom action.
 */
object LumiFullPagePrompt {

    /**
     * A null theme makes SectionButton use the theme given for that slot; a null onClick is handed
     * to the button as is, or makes the tertiary link do nothing when tapped.
     */
    data class ButtonParams(
        val theme: LumiButtonView.Theme? = null,
        val text: String,
        val leadingIcon: Graphic? = null,
        val onClick: (() -> Unit)? = null
    )

    /**
     * One carousel page: graphic fills the card, while tag, title and body fill the overlay.
     * contentColor is both the overlay background and the last color of the body's fade gradient.
     */
    @Immutable
    data class Params(
        val graphic: Graphic,
        val contentScale: m = m.a.a(),
        val tag: TagParams? = null,
        val title: String? = null,
        val body: String? = null,
        val contentColor: Color = DesignSystem.colors.backgroundNeutralOrange,
        val titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
        val bodyColor: Color = DesignSystem.colors.contentNeutralPrimary,
    )

    /**
     * Drawn at the top of the overlay in the Large tag size.
     */
    @Immutable
    data class TagParams(
        val preset: LumiTagView.Preset = LumiTagView.Preset.member.dark,
        val text: String,
        val leadingIcon: Graphic? = null
    )
}

/**
 * Renders a full-page prompt with a banner carousel, a content overlay and bottom actions.
 *
 * @param modifier Modifier applied to the outer container.
 * @param params Pages shown in the carousel.
 * @param primaryParams Primary button configuration.
 * @param secondaryParams Secondary button configuration.
 * @param tertiaryParams Tertiary link-style button configuration.
 * @param enabledPrimary Enable or disable the primary button.
 * @param enabledSecondary Enable or disable the secondary button.
 * @param currentPage Page index to show, clamped to the available pages.
 * @param onPageChanged Callback invoked when the page changes.
 */
@Composable
fun LumiFullPagePrompt(
    modifier: Modifier = Modifier,
    params: List<LumiFullPagePrompt.Params>,
    primaryParams: LumiFullPagePrompt.ButtonParams,
    secondaryParams: LumiFullPagePrompt.ButtonParams? = null,
    tertiaryParams: LumiFullPagePrompt.ButtonParams? = null,
    enabledPrimary: Boolean = false,
    enabledSecondary: Boolean = false,
    currentPage: Int = 0,
    tertiaryEnabled: Boolean = false,
    autoPlay: Boolean = true,
    onPageChanged: ((Int) -> Unit)? = null
) {
    // Keyed on params.size, so a new list length re-creates the state. The upper bound is floored
    // at 0, so an empty list gives index 0 instead of coerceIn throwing on the range 0..-1. For
    // example, currentPage 5 with 3 pages starts at index 2.
    var internalIndex by remember(params.size) {
        mutableIntStateOf(currentPage.coerceIn(0, (params.size - 1).coerceAtLeast(0)))
    }

    // Pushes a changed currentPage into the internal index. It is skipped for an empty list,
    // because params.indices would be the empty range 0..-1 and coerceIn would throw.
    LaunchedEffect(currentPage, params.size) {
        if (params.isNotEmpty()) {
            internalIndex = currentPage.coerceIn(params.indices)
        }
    }

    // getOrNull keeps an empty list from throwing, and the resulting null makes OverlayContent
    // draw nothing.
    val currentParams = params.getOrNull(internalIndex)
    val scrollState = rememberScrollState()
    // derivedStateOf notifies readers only when the Boolean result flips, not on every change in
    // scroll position.
    val isScrolled by remember { derivedStateOf { shouldShowScrollHint(scrollState) } }
    // Moves the gradient alpha between 0 and 1 over 100 ms whenever the scroll hint toggles.
    val toDismiss by animateFloatAsState(
        targetValue = if (isScrolled) 1f else 0f,
        animationSpec = tween(durationMillis = 100),
        label = "GradientAnimation"
    )

    // Reset the body scroll whenever the page changes
    LaunchedEffect(internalIndex) {
        scrollState.p()
    }

    Column(
        modifier = xg.b(DesignSystem, modifier.fillMaxSize())
    ) {
        // Swipes update internalIndex before the caller's onPageChanged is invoked. index passes
        // the current selection back into the carousel, so a change coming from currentPage
        // reaches it as well.
        LumiBannerCardCarouselView(
            modifier = Modifier.weight(1f, fill = true),
            previewsCarousel = false,
            onPageChanged = {
                internalIndex = it
                onPageChanged?.invoke(it)
            },
            horizontalAlignment = Alignment.CenterHorizontally,
            index = internalIndex,
            enabled = true,
            autoPlay = autoPlay,
            isLoop = true,
            bottomSection = { OverlayContent(item = currentParams, scrollState = scrollState, gradientAlpha = toDismiss) },
            cardContent = { bannerContent(params) }
        )
        // With tertiaryEnabled false, the tertiary link is still shown, but its onClick is
        // cleared, so tapping it does nothing.
        BottomActions(
            primaryParams = primaryParams,
            enabledPrimary = enabledPrimary,
            secondaryParams = secondaryParams,
            enabledSecondary = enabledSecondary,
            tertiaryParams = if (tertiaryEnabled) tertiaryParams else tertiaryParams?.copy(onClick = null)
        )
    }
}

/** Same as the full overload, with auto play always enabled. */
@Composable
fun LumiFullPagePrompt(
    modifier: Modifier = Modifier,
    params: List<LumiFullPagePrompt.Params>,
    primaryParams: LumiFullPagePrompt.ButtonParams,
    secondaryParams: LumiFullPagePrompt.ButtonParams? = null,
    tertiaryParams: LumiFullPagePrompt.ButtonParams? = null,
    enabledPrimary: Boolean = false,
    enabledSecondary: Boolean = false,
    currentPage: Int = 0,
    tertiaryEnabled: Boolean = false,
    onPageChanged: ((Int) -> Unit)? = null
) {
    // Passes true for autoPlay and forwards every other argument in order.
    LumiFullPagePrompt(
        modifier,
        params,
        primaryParams,
        secondaryParams,
        tertiaryParams,
        enabledPrimary,
        enabledSecondary,
        currentPage,
        tertiaryEnabled,
        true,
        onPageChanged
    )
}

@Composable
private fun BottomActions(
    primaryParams: LumiFullPagePrompt.ButtonParams,
    enabledPrimary: Boolean,
    secondaryParams: LumiFullPagePrompt.ButtonParams?,
    enabledSecondary: Boolean,
    tertiaryParams: LumiFullPagePrompt.ButtonParams?
) {
    // Gaps between the children come from spacedBy, so the tertiary link's extra top padding adds
    // to that gap.
    Column(
        modifier = q4.b(
            Modifier.padding(
                DesignSystem.spacings.space16,
                DesignSystem.spacings.space40,
                DesignSystem.spacings.space16,
                DesignSystem.spacings.space12
            )
        ),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16)
    ) {
        // The primary button is always drawn; Primary is used only when its params carry no theme.
        SectionButton(primaryParams, LumiButtonView.Theme.Primary, enabledPrimary)
        // The secondary slot falls back to the SecondaryGhost theme.
        if (secondaryParams != null) SectionButton(secondaryParams, LumiButtonView.Theme.SecondaryGhost, enabledSecondary)
        // If there is no tertiary link and also no secondary button, a fixed 20 dp spacer is drawn
        // in its place.
        if (tertiaryParams != null) {
            // Single-line centered text link. indication = null removes the press indication, and
            // the remembered interaction source keeps one instance across recompositions.
            LumiTextView.Plain(
                tertiaryParams.text,
                Modifier
                    .fillMaxWidth()
                    .padding(top = DesignSystem.spacings.space8)
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { tertiaryParams.onClick?.invoke() }),
                TextVisuals(DesignSystem.colors.contentBrandJadeDefault),
                TextPositioning(TextAlign.Center),
                TextConstraints(maxLines = 1),
                style = DesignSystem.typography.subtitle1
            )
        } else if (secondaryParams == null) {
            // Keeps the bottom area height when only the primary button is shown
            Spacer(Modifier.fillMaxWidth().padding(top = DesignSystem.spacings.space8).height(20.dp))
        }
    }
}

@Composable
private fun SectionButton(params: LumiFullPagePrompt.ButtonParams?, default: LumiButtonView.Theme, enabled: Boolean) {
    // Draws nothing for null params.
    if (params == null) return

    // Every action button fills the width and uses the Large size.
    LumiButtonView(
        modifier = Modifier.fillMaxWidth(),
        theme = params.theme ?: default,
        size = LumiButtonView.Size.Large,
        enabled = enabled,
        leadingIcon = params.leadingIcon,
        text = params.text,
        onClick = params.onClick
    )
}

@Composable
private fun BoxScope.OverlayContent(item: LumiFullPagePrompt.Params?, scrollState: ScrollState, gradientAlpha: Float) {
    val current = item

    // The card is skipped when no page is selected or when tag, title and body are all null.
    if (current != null && current.hasAnyContent) {
        // Capped at 308 dp and aligned to the bottom of the enclosing box. The outer padding
        // insets the rounded background from the edges, and the inner padding insets the text from
        // that background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 308.dp)
                .align(Alignment.BottomCenter)
                .padding(horizontal = DesignSystem.spacings.space16)
                .background(current.contentColor, RoundedCornerShape(DesignSystem.radii.radius8))
                .padding(DesignSystem.spacings.space24)
        ) {
            current.tag?.let { tag ->
                LumiTagView(
                    preset = tag.preset,
                    size = LumiTagView.Size.Large,
                    leadingIcon = tag.leadingIcon,
                    text = tag.text
                )
            }
            // The 16 dp gap under the tag appears only if a title or body follows. It checks for
            // null, not emptiness, so an empty title still adds the gap.
            if (current.tag != null && (current.title != null || current.body != null)) Spacer(Modifier.fillMaxWidth().height(16.dp))
            val title = current.title
            // A null or empty title is not drawn, and titles longer than two lines end in an
            // ellipsis.
            if (!title.isNullOrEmpty()) {
                LumiTextView.Plain(
                    title,
                    visuals = TextVisuals(current.titleColor, fontWeight = i0.e()),
                    constraints = TextConstraints(maxLines = 2, overflow = TextOverflow.Ellipsis),
                    style = DesignSystem.typography.header1
                )
            }
            // The 12 dp gap between title and body also checks for null only.
            if (current.title != null && current.body != null) Spacer(Modifier.fillMaxWidth().height(12.dp))
            // OverlayContentBody returns early for a null or empty body.
            OverlayContentBody(current, scrollState, gradientAlpha)
        }
    }
}

@Composable
private fun OverlayContentBody(params: LumiFullPagePrompt.Params, scrollState: ScrollState, gradientAlpha: Float) {

    val text = params.body
    // With no body text, neither the scrollbar nor the gradient is drawn.
    if (text.isNullOrEmpty()) return

    // Caps the body at 144 dp. Taller text scrolls inside the box, with a 4 dp scrollbar bound to
    // the shared scroll state.
    Box(
        modifier = Modifier
            .heightIn(max = 144.dp)
            .verticalScrollbar(
                scrollState = scrollState,
                width = 4.dp,
                color = Color.a().copy(alpha = 0.4f),
                padding = 0.dp
            )
            .drawWithContent {
                // The gradient covers the bottom 31 dp of the box, so on a box 144 dp tall it
                // starts at 113 dp.
                val gradientHeightPx = 31.dp.toPx()
                // Content is drawn first so the gradient paints over the text.
                drawContent()
                // Skips the gradient entirely while the animated alpha is 0.
                if (gradientAlpha > 0f) {
                    val startY = size.height - gradientHeightPx
                    // ensure we remove a translation after drawing the gradient so subsequent draws aren't affected
                    translate(top = startY) {
                        // The offsets 0 and gradientHeightPx are in the translated space, so they
                        // match the strip drawn below. The last color in the list is the overlay's
                        // contentColor.
                        val gradientBrush = w.e(
                            listOf(Color.h(), params.contentColor),
                            0f,
                            gradientHeightPx
                        )
                        // Full-width strip of gradientHeightPx, with its opacity scaled by
                        // gradientAlpha.
                        drawRect(
                            brush = gradientBrush,
                            size = Size(size.width, gradientHeightPx),
                            alpha = gradientAlpha
                        )
                    }
                }
            }
    ) {
        // The scroll modifier sits inside the height-capped Box, so the column holds the full text
        // while the Box limits how much of it shows.
        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {
            // The body uses BasicFormatted, while the title uses Plain.
            LumiTextView.BasicFormatted(
                text,
                visuals = TextVisuals(params.bodyColor, fontWeight = i0.e()),
                style = DesignSystem.typography.body3
            )
        }
    }
}

/**
 * Adds one card per Params entry in list order, so card positions match indices into params. Each
 * card's placeholder and error slots are empty.
 */
private fun LumiBannerCardCarouselViewScope.bannerContent(params: List<LumiFullPagePrompt.Params>) {
    params.forEach { item ->
        card {
            InternalLumiGraphicView(
                graphic = item.graphic,
                modifier = Modifier.fillMaxSize(),
                contentScale = item.contentScale,
                placeholder = {},
                error = {}
            )
        }
    }
}

/**
 * Checks for null only, so empty strings still count as content.
 */
private val LumiFullPagePrompt.Params.hasAnyContent: Boolean
    get() = tag != null || title != null || body != null

/** True while the body can still be scrolled further down, so the fade gradient is shown. */
private fun shouldShowScrollHint(scrollState: ScrollState): Boolean {
    // For example, with max 100, a value of 85 is below 90 and gives true, while 95 gives false.
    val max = scrollState.m(); val value = scrollState.n()
    // Requires max above 0. The floor of 1 keeps the threshold positive when max is 10 or less, so
    // with max 5 the result is true only while value is 0.
    return max > 0 && value < (max - 10).coerceAtLeast(1)
}
