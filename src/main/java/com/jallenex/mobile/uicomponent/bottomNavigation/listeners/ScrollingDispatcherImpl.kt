/*
 * Feeds scroll events into Compose nested scrolling through a lazily created
 * NestedScrollDispatcher, acting as a ContentPageScrollController. Its coroutines run on
 * defaultDispatcher plus its own job, but post-fling dispatch switches to the main thread.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity

import com.am.aspen.extension.AnalyticsTracker

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScrollingDispatcherImpl(private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) :
    ContentPageScrollController, CoroutineScope {
    private val job: CompletableJob = AnalyticsTracker.createJob()
    override val coroutineContext: CoroutineContext
        get() = defaultDispatcher + job
    /**
     * maxScroll starts effectively unbounded and scrollExtent starts at zero until a caller sets
     * them.
     */
    override var maxScroll: Dp = Dp(Int.MAX_VALUE.toFloat())
    override var scrollExtent: Dp = Dp(0f)
    override var scrollToTop: (() -> Unit)? = null

    override fun onScrollCompleted() {
        // dispatchPostFling suspends, so it needs a coroutine.
        launch(Dispatchers.Main.immediate) {
            dispatcher.dispatchPostFling(Velocity.Zero, Velocity.Zero)
        }
    }

    override fun onScrolled(dy: Int) {
        val delta = Offset(0f, dy.toFloat())
        // The amount the parent consumes before the scroll is passed on as consumed after it, with
        // nothing left available.
        val dScroll = dispatcher.dispatchPreScroll(delta, NestedScrollSource.UserInput)
        dispatcher.dispatchPostScroll(dScroll, Offset.Zero, NestedScrollSource.UserInput)
    }

    val dispatcher by lazy { NestedScrollDispatcher() }
}
