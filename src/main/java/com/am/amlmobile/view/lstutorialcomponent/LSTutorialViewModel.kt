package com.am.amlmobile.view.lstutorialcomponent

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * The tutorial's pages and where the member is in them: the current page, the page shown before
 * it (null before any move), and the moves to the next and previous page, which stop at the ends.
 */
class LSTutorialViewModel(application: Application) : AndroidViewModel(application) {

    private var items: List<LSTutorialItem> = emptyList()
    private var current = 0
    private var previous: Int? = null
    private var onItemsChanged: ((List<LSTutorialItem>) -> Unit)? = null

    fun setOnItemsChanged(action: (List<LSTutorialItem>) -> Unit) {
        onItemsChanged = action
        if (items.isNotEmpty()) action(items)
    }

    /** New pages, starting at the given page (kept within the pages). */
    fun setItems(items: List<LSTutorialItem>, defaultFirstPageIndex: Int) {
        this.items = items
        previous = null
        current = defaultFirstPageIndex.coerceIn(0, (items.size - 1).coerceAtLeast(0))
        onItemsChanged?.invoke(items)
    }

    fun currentPageIndex(): Int = current

    fun previousPageIndex(): Int? = previous

    fun moveToNextPage(from: Int) {
        previous = from
        current = (from + 1).coerceAtMost((items.size - 1).coerceAtLeast(0))
    }

    fun moveToPreviousPage(from: Int) {
        previous = from
        current = (from - 1).coerceAtLeast(0)
    }
}
