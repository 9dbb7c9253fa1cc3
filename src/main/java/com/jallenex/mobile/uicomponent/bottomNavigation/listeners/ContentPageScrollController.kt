/*
 * Takes the scrolling of a tab page, so that the bottom bar hides and shows with it: onScrolled
 * with each vertical step, onScrollCompleted when the page comes to rest. maxScroll and
 * scrollExtent give the page's size; scrollToTop, when set, scrolls the page back to its top.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

import androidx.compose.ui.unit.Dp

interface ContentPageScrollController {
    var maxScroll: Dp
    var scrollExtent: Dp
    var scrollToTop: (() -> Unit)?

    fun onScrollCompleted()

    fun onScrolled(dy: Int)
}
