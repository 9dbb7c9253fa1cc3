/*
 * Holds the items that configure a bottom navigation controller, compared by value as a data
 * class.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

data class BottomNavigationControllerConfiguration(
    val items: List<BottomNavigationControllerConfigurationItem>,
)
