/*
 * Records each builder call as a configuration entry, in call order, and keeps tab pages in a
 * separate list. build appends that list as one final NavDestinationItems entry and wraps all
 * entries in a BottomNavigationControllerConfiguration, so build belongs after every other call.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners

internal class BottomNavigationControllerBuilderImpl(

): BottomNavigationControllerBuilder {

    /**
     * Setter calls append rather than replace, so calling bottomBarHeight twice leaves two
     * BottomBarHeight entries here.
     */
    private val items = mutableListOf<BottomNavigationControllerConfigurationItem>()
    /**
     * Holds pages of all three kinds as NavDestination subclasses, in registration order, and the
     * configuration receives them in that order.
     */
    private val navItems = mutableListOf<NavDestination>()

    override fun bottomBarHeight(dp: Int) {
        items.add(BottomNavigationControllerConfigurationItem.BottomBarHeight(dp))
    }

    override fun bottomBarBackgroundColor(color: Color) {
        items.add(BottomNavigationControllerConfigurationItem.BottomBarBackgroundColor(color))
    }

    override fun startDestination(item: NavigationItem) {
        items.add(BottomNavigationControllerConfigurationItem.StartDestination(item))
    }

    override fun addNavDestination(item: NavigationItem, pageContent: @Composable () -> Unit) {
        navItems.add(NavDestinationItem(item, pageContent))
    }

    override fun addNavDestinationWithListeners(
        item: NavigationItem,
        pageContent: @Composable (ContentPageListeners) -> Unit
    ) {
        navItems.add(NavDestinationWithListeners(item, pageContent))
    }

    override fun addNavDestinationWithScrollState(
        item: NavigationItem,
        pageContent: @Composable (ScrollState) -> Unit
    ) {
        navItems.add(NavDestinationWithScrollState(item, pageContent))
    }

    override fun backAction(action: () -> Unit) {
        items.add(BottomNavigationControllerConfigurationItem.BackAction(action))
    }

    override fun addNavigationBarListener(listener: BottomNavigationBarListener) {
        items.add(BottomNavigationControllerConfigurationItem.NavigationBarListener(listener))
    }

    override fun build(): BottomNavigationControllerConfiguration {
        // The destination list goes in last, as a single entry, so it follows every setter entry
        // no matter when the pages were added.
        items.add(BottomNavigationControllerConfigurationItem.NavDestinationItems(navItems))
        return BottomNavigationControllerConfiguration(items)
    }
}
