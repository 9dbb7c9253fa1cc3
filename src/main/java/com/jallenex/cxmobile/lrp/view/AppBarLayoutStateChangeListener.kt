/*
 * Turns the app bar's scroll offset into three states and calls onStateChanged only when the state
 * differs from the last one seen, so subclasses get one callback per transition rather than one
 * per scroll step.
 */
package com.jallenex.cxmobile.lrp.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarLayoutStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED, COLLAPSED, INTERMEDIATE
    }

    /**
     * Starting at INTERMEDIATE means a first offset of 0 reports EXPANDED, while a first offset
     * partway through reports nothing.
     */
    private var mCurrentState = State.INTERMEDIATE

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED)
                }
                mCurrentState = State.EXPANDED
            }
            // With a scroll range of 300, an offset of -300 gives COLLAPSED and -150 gives
            // INTERMEDIATE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED)
                }
                mCurrentState = State.COLLAPSED
            }
            else -> {
                if (mCurrentState != State.INTERMEDIATE) {
                    onStateChanged(appBarLayout, State.INTERMEDIATE)
                }
                mCurrentState = State.INTERMEDIATE
            }
        }
    }
}
