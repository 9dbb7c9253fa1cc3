/*
 * Sealed state for a tab bar; the normal variant holds text and a position that defaults to
 * CENTER.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose.tspTabBar

sealed class TabBarState {
    /**
     * Source-only marker, so position is still a plain, unchecked Int at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Position

    companion object {
        const val START = 0
        const val END = 1
        const val CENTER = 2
    }

    data class NormalTabBarState(
        val text: String,
        @Position val position: Int = CENTER
    ): TabBarState()
}
