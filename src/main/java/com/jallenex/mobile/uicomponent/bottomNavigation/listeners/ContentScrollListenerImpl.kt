/*
 * Forwards RecyclerView scroll callbacks to an optional ContentPageScrollController, reporting
 * completion once scrolling goes idle.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

import androidx.recyclerview.widget.RecyclerView

class ContentScrollListenerImpl(private val scrollListener: ContentPageScrollController?) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollListener?.onScrollCompleted()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The sign is flipped, so a positive dy becomes a negative delta.
        scrollListener?.onScrolled(-dy)
    }
}
