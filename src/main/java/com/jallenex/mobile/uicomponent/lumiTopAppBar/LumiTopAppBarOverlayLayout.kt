package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged

/**
 * Overlay layout that draws a [LumiTopAppBarView] on top of a scrolling list.
 *
 * The first list item holds a header (a title header when [overlayTitle] is set,
 * otherwise a graphic carousel) followed by [content]. The measured height of the
 * header is passed to the top app bar.
 *
 * @param modifier Layout modifiers.
 * @param state The [LazyListState] of the list, also used by the overlay top app bar.
 * @param color Optional color for the top app bar.
 * @param overlayTitle Optional title; when empty the graphic carousel is shown instead.
 * @param overlayIconList List of header items.
 * @param overlayNavigationIcon Optional icon for the navbar in overlay mode.
 * @param overlayTrailingIcon Optional trailing icon for the navbar in overlay mode.
 * @param overlayTag Optional tag shown in the graphic carousel.
 * @param content Children placed below the header in the list.
 */
@Composable
fun LumiTopAppBarOverlayLayout(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    color: Color? = null,
    overlayTitle: String? = null,
    overlayIconList: List<LumiTopAppBarView.OverlayHeaderParams>,
    overlayNavigationIcon: LumiTopAppBarView.IconButtonParams? = null,
    overlayTrailingIcon: LumiTopAppBarView.TrailingAction? = null,
    overlayTag: LumiTopAppBarView.TagParams? = null,
    content: @Composable () -> Unit,
) {
    // Stays 0 until the header is first measured, so the bar gets 0 on the first frame and
    // recomposes once the real height arrives.
    var currentOverlayHeightPx by remember { mutableFloatStateOf(0f) }

    Box(modifier = modifier) {
        LazyColumn(
            state = state
        ) {
            // Header and content share one list item, so they scroll as a single block.
            item {
                // Only the header is measured here, so the height passed to the bar never includes
                // content.
                Box(
                    modifier = Modifier.onSizeChanged { size ->
                        currentOverlayHeightPx = size.height.toFloat()
                    }
                ) {
                    when {
                        // Null and empty titles both fall back to the carousel. In the else branch
                        // the title is known to be non-null and non-empty.
                        overlayTitle.isNullOrEmpty() ->
                            LumiGraphicCarouselView(
                                overlayIconList,
                                overlayTag
                            )
                        else ->
                            LumiHeaderView(
                                overlayTitle,
                                overlayIconList
                            )
                    }
                }
                content()
            }
        }
        // Declared after the LazyColumn so the Box draws the bar on top of the list. It shares the
        // list's state so it can follow scrolling.
        LumiTopAppBarView(
            Modifier,
            LumiTopAppBarView.Variant.Overlay(state),
            color,
            overlayTitle,
            overlayNavigationIcon,
            overlayTrailingIcon,
            currentOverlayHeightPx,
        )
    }
}
