/*
 * Groups one content page's navigation listeners with an optional scrolling dispatcher; listeners
 * stay in the order added, duplicates included.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

class ContentPageListeners {
    val navigationListeners: MutableList<ContentPageNavigationListener> = mutableListOf()
    var scrollingDispatcherImpl: ScrollingDispatcherImpl? = null

    fun addNavigationListener(listener: ContentPageNavigationListener) {
        navigationListeners.add(listener)
    }
}
