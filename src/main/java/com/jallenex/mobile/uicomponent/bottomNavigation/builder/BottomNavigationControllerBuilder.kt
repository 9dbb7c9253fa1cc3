/*
 * Declares how a bottom navigation controller is configured. Callers set the bar height,
 * background color, start destination, back action and bar listeners, and register tab pages in
 * one of three content shapes. They then call build to get a
 * BottomNavigationControllerConfiguration.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners

/**
 * The three addNavDestination variants differ only in what the page composable receives: nothing,
 * the page listeners, or a ScrollState.
 */
interface BottomNavigationControllerBuilder {
    /**
     * Set bottom bar height
     */
    fun bottomBarHeight(dp: Int)

    /**
     * Set bottom bar background color
     */
    fun bottomBarBackgroundColor(color: Color)

    /**
     * Assign the start destination
     */
    fun startDestination(item: NavigationItem)

    /**
     * To add navigation tab page to the bottom navigation controller
     * @param item the menu item for the page
     * @param pageContent the page composable
     */
    fun addNavDestination(item: NavigationItem, pageContent: @Composable () -> Unit)

    /**
     * To add navigation tab page with page listeners to the bottom navigation controller
     * @param item the menu item for the page
     * @param pageContent the page composable
     */
    fun addNavDestinationWithListeners(item: NavigationItem, pageContent: @Composable (ContentPageListeners) -> Unit)

    /**
     * To add navigation tab page with page scroll state to the bottom navigation controller
     * @param item the menu item for the page
     * @param pageContent the page composable
     */
    fun addNavDestinationWithScrollState(item: NavigationItem, pageContent: @Composable (ScrollState) -> Unit)

    /**
     * Action to trigger when back key was pressed
     */
    fun backAction(action: () -> Unit)

    /**
     * To add bottom navigation bar listener
     */
    fun addNavigationBarListener(listener: BottomNavigationBarListener)

    /**
     * Produces the configuration from everything registered so far. The return type allows null,
     * so code holding only this interface must handle a null result, even though the
     * implementation in this package always returns one.
     */
    fun build(): BottomNavigationControllerConfiguration?

}
