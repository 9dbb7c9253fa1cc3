/*
 * Collects card composables in call order into a snapshot state list, so composition that reads
 * the list sees each addition.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

class LumiBannerCardCarouselViewScope {
    internal val contents = SnapshotStateList<@Composable () -> Unit>()

    fun card(content: @Composable () -> Unit) {
        contents.add(content)
    }

    /**
     * A count of 3 adds three entries bound to indices 0, 1 and 2, and a count of zero or less
     * adds nothing.
     */
    fun cards(count: Int, content: @Composable (index: Int) -> Unit) {
        repeat(count) { index ->
            contents.add { content(index) }
        }
    }
}
