/*
 * A fragment hosted in a tab by ComposeFragmentContainer: it reports its scrolling to
 * scrollListener, tells navigationListeners where it navigates, and scrolls to its top when the
 * member taps its tab again.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

interface ComposeFragmentContainerInterface {
    var scrollListener: ContentPageScrollController?
    var navigationListeners: List<ContentPageNavigationListener>?

    fun scrollToTop()
}
