/*
 * One setting made through BottomNavigationControllerBuilder, applied in order by the view model.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener

/**
 * Being sealed, a when over a setting can cover every subclass without an else branch, and a new
 * subclass must be handled wherever such a when is exhaustive.
 */
sealed class BottomNavigationControllerConfigurationItem {
    /**
     * The bar height is a plain number of dp, not a Dp value.
     */
    class BottomBarHeight(val dp: Int) : BottomNavigationControllerConfigurationItem()

    class BottomBarBackgroundColor(val color: Color) : BottomNavigationControllerConfigurationItem()

    /**
     * The first tab is named by its bar item rather than by its index.
     */
    class StartDestination(val item: NavigationItem) : BottomNavigationControllerConfigurationItem()

    class NavigationBarListener(val listener: BottomNavigationBarListener) : BottomNavigationControllerConfigurationItem()

    class BackAction(val action: () -> Unit) : BottomNavigationControllerConfigurationItem()

    class NavDestinationItems(val items: List<NavDestination>) : BottomNavigationControllerConfigurationItem()
}
