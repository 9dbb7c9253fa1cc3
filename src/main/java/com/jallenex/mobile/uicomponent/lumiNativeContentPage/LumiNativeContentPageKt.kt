/*
 * Builds a content page composable that chooses its layout from the top app bar variant. Below
 * that layout it renders a shared header block of subtitle, time reminder and description,
 * followed by the caller's content. Large and Small variants go to a Scaffold-based page, and
 * Overlay variants go to a column that holds an overlay header layout. Both paths end in the same
 * private Content composable. They differ in outer padding, top spacing and which component owns
 * scrolling. An optional sticky bottom view goes into the Scaffold bottom bar or after the overlay
 * layout in the column.
 */
package com.jallenex.mobile.uicomponent.lumiNativeContentPage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.lm
import androidx.compose.material3.xg
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.i0
import androidx.compose.ui.text.style.p
import androidx.compose.ui.unit.Dp
import com.jallenex.mobile.uicomponent.compose.TimeReminder
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiNativeContentPage.LumiNativeContentPage.TimeReminderParams
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView
import com.jallenex.mobile.uicomponent.lumiStickyBottom.LumiStickyBottomView.Layout
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarOverlayLayout
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.IconButtonParams
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.OverlayHeaderParams
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.TagParams
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.TrailingAction
import com.jallenex.mobile.uicomponent.lumiTopAppBar.LumiTopAppBarView.Variant
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Every parameter except content has a default, so a caller can pass only the lambda.
 * titleMaxLines, overlayHeaderItems and tagParams reach only the Overlay branch, so they have no
 * effect for Large and Small variants.
 */
@Composable
fun LumiNativeContentPage(
    variant: Variant = Variant.Large(lm.a()),
    screenTitle: String? = null,
    titleMaxLines: Int = Int.MAX_VALUE,
    leftIconButtonParams: IconButtonParams? = null,
    trailingAction: TrailingAction? = null,
    overlayHeaderItems: List<OverlayHeaderParams>? = null,
    tagParams: TagParams? = null,
    subtitle: String? = null,
    subtitleColor: Color = DesignSystem.colors.contentFunctionalReminder,
    timeReminderParams: TimeReminderParams? = null,
    description: String? = null,
    descriptionColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    bottomLayout: Layout? = null,
    stickyBottomTransparentizable: Boolean = false,
    stickyBottomDisplayShadow: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    // Large and Small share one branch because DefaultPage checks for Large itself to attach
    // nested scrolling. Overlay forwards only its scrollState, not the variant object.
    when (variant) {
        is Variant.Large, is Variant.Small -> {
            // Arguments are passed by position, so their order must match DefaultPage's parameter
            // list. Swapping two values of the same type, such as subtitleColor and
            // descriptionColor, would still compile.
            DefaultPage(
                variant,
                screenTitle,
                leftIconButtonParams,
                trailingAction,
                subtitle,
                subtitleColor,
                timeReminderParams,
                description,
                descriptionColor,
                bottomLayout,
                stickyBottomTransparentizable,
                stickyBottomDisplayShadow,
                content
            )
        }

        is Variant.Overlay -> {
            // Arguments are passed by position here too. Several neighbours share a type (String?
            // for screenTitle, subtitle and description; Color for both colors), so a reordering
            // would not be caught by the compiler.
            OverlayPage(
                variant.scrollState,
                overlayHeaderItems,
                tagParams,
                screenTitle,
                titleMaxLines,
                leftIconButtonParams,
                trailingAction,
                subtitle,
                subtitleColor,
                timeReminderParams,
                description,
                descriptionColor,
                bottomLayout,
                stickyBottomTransparentizable,
                stickyBottomDisplayShadow,
                content
            )
        }
    }
}

/**
 * Scrolling here is driven by the LazyListState from the Overlay variant rather than by the
 * verticalScroll used in DefaultPage. No Scaffold is involved, so no inner padding reaches
 * Content.
 */
@Composable
private fun OverlayPage(
    headerScrollState: LazyListState,
    overlayHeaderItems: List<OverlayHeaderParams>? = null,
    tagParams: TagParams? = null,
    screenTitle: String?,
    titleMaxLines: Int,
    leftIconButtonParams: IconButtonParams? = null,
    trailingAction: TrailingAction?,
    subtitle: String?,
    subtitleColor: Color,
    timeReminderParams: TimeReminderParams? = null,
    description: String? = null,
    descriptionColor: Color,
    bottomLayout: Layout?,
    stickyBottomTransparentizable: Boolean,
    stickyBottomDisplayShadow: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // The overlay layout comes first and the sticky bottom second. This places the bottom view
    // beneath the scrolling area instead of on top of it.
    Column {
        // Modifier.weight(1f) is a ColumnScope call, so it only works inside this Column. It lets
        // the overlay layout take the height left over after the bottom view is measured. The
        // title is drawn only when screenTitle is neither null nor empty. Content then gets
        // space12 on top, because the title already carries its own space16 top padding.
        LumiTopAppBarOverlayLayout(
            modifier = xg.b(DesignSystem, Modifier.weight(1f)),
            scrollState = headerScrollState,
            headerItems = overlayHeaderItems.orEmpty(),
            iconButtonParams = leftIconButtonParams,
            trailingAction = trailingAction,
            tagParams = tagParams,
            headerContent = {
                screenTitle?.takeIf { it.isNotEmpty() }?.also { title ->
                    LumiTextView.Plain(
                        text = title,
                        modifier = Modifier.padding(
                            start = DesignSystem.spacings.space16,
                            top = DesignSystem.spacings.space16,
                            end = DesignSystem.spacings.space16,
                        ),
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontWeight = i0.e(),
                        ),
                        constraints = TextConstraints(
                            maxLines = titleMaxLines,
                            overflow = p.b()
                        ),
                        textStyle = DesignSystem.typography.header1
                    )
                }
                Content(
                    padding = PaddingValues(),
                    topPadding = DesignSystem.spacings.space12,
                    subtitle = subtitle,
                    subtitleColor = subtitleColor,
                    timeReminderParams = timeReminderParams,
                    description = description,
                    descriptionColor = descriptionColor,
                    content = content
                )
            }
        )
        // When bottomLayout is null, nothing follows the overlay layout, and the transparency and
        // shadow flags are ignored.
        bottomLayout?.also {
            LumiStickyBottomView(
                layout = it,
                isTransparentizable = stickyBottomTransparentizable,
                displayShadow = stickyBottomDisplayShadow
            )
        }
    }
}

/**
 * Hosts the page in a Scaffold with the top app bar and an optional sticky bottom bar. The
 * Scaffold's inner padding is handed to Content so the header texts and caller content start clear
 * of both bars.
 */
@Composable
private fun DefaultPage(
    variant: Variant,
    screenTitle: String?,
    leftIconButtonParams: IconButtonParams? = null,
    trailingAction: TrailingAction?,
    subtitle: String?,
    subtitleColor: Color,
    timeReminderParams: TimeReminderParams? = null,
    description: String? = null,
    descriptionColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    bottomLayout: Layout?,
    stickyBottomTransparentizable: Boolean,
    stickyBottomDisplayShadow: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the Large variant connects its scroll behavior's nestedScrollConnection to the
    // Scaffold. Scrolling the body can then drive the top bar. A Small variant gets a plain
    // Modifier and a top bar that does not react to scrolling.
    val modifier =
        if (variant is Variant.Large) Modifier.nestedScroll(variant.scrollBehavior.nestedScrollConnection) else Modifier
    // The bottomBar lambda emits nothing when bottomLayout is null. The Scaffold then has no
    // bottom bar content, and its inner padding has no bottom-bar height to include.
    Scaffold(
        modifier = modifier,
        topBar = {
            LumiTopAppBarView(
                variant = variant,
                containerColor = DesignSystem.colors.backgroundNeutralWhite,
                title = screenTitle,
                leftIconParams = leftIconButtonParams,
                trailingAction = trailingAction,
            )
        },
        bottomBar = {
            if (bottomLayout != null) {
                // The same bottom view and flags are used here as in OverlayPage, but the Scaffold
                // places it in its bottom slot.
                LumiStickyBottomView(
                    layout = bottomLayout,
                    isTransparentizable = stickyBottomTransparentizable,
                    displayShadow = stickyBottomDisplayShadow
                )
            }
        }
    ) { innerPadding ->
        Content(
            modifier = xg.b(DesignSystem, Modifier.fillMaxSize())
                .verticalScroll(rememberScrollState()),
            padding = innerPadding,
            topPadding = DesignSystem.spacings.space16,
            subtitle = subtitle,
            subtitleColor = subtitleColor,
            timeReminderParams = timeReminderParams,
            description = description,
            descriptionColor = descriptionColor,
            content = content
        )
    }
}

/**
 * Both page layouts render through this function. The outer column applies the incoming padding,
 * and the inner column holds the optional header items with space16 sides, the given topPadding
 * and a space12 bottom. For example, with only a subtitle and a description, the two texts sit
 * space4 apart. If all three items are absent, the inner column still adds topPadding plus space12
 * of empty height above the content.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    topPadding: Dp,
    subtitle: String?,
    subtitleColor: Color,
    timeReminderParams: TimeReminderParams?,
    description: String?,
    descriptionColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    // In DefaultPage the incoming modifier already ends with verticalScroll. The Scaffold padding
    // applied here is therefore inside the scrolled region and moves with the content.
    Column(
        modifier = modifier
            .padding(padding)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DesignSystem.spacings.space16,
                    top = topPadding,
                    end = DesignSystem.spacings.space16,
                    bottom = DesignSystem.spacings.space12,
                ),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4)
        ) {
            // isNullOrEmpty smart-casts subtitle to String. A null or empty subtitle is skipped,
            // so it takes no space4 gap. A subtitle longer than one line is cut to maxLines = 1.
            if (!subtitle.isNullOrEmpty()) {
                LumiTextView.Plain(
                    text = subtitle,
                    visuals = TextVisuals(color = subtitleColor, fontWeight = i0.e()),
                    constraints = TextConstraints(maxLines = 1, overflow = p.b()),
                    textStyle = DesignSystem.typography.subtitle1
                )
            }
            // The time reminder is drawn only when timeReminderParams is non-null, and its icon,
            // text and color are forwarded unchanged. It always sits between the subtitle and the
            // description.
            if (timeReminderParams == null) {
            } else TimeReminder(
                timeReminderParams.icon,
                timeReminderParams.text,
                timeReminderParams.color
            )
            // The description follows the same one-line rule as the subtitle. It differs only in
            // its color parameter and the subtitle2 text style.
            if (!description.isNullOrEmpty()) {
                LumiTextView.Plain(
                    text = description,
                    visuals = TextVisuals(color = descriptionColor, fontWeight = i0.e()),
                    constraints = TextConstraints(maxLines = 1, overflow = p.b()),
                    textStyle = DesignSystem.typography.subtitle2
                )
            }
        }
        // The caller's content goes below the header texts, in the outer column.
        content()
    }
}
