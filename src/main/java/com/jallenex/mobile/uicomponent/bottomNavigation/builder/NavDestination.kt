/*
 * One tab page of the bottom navigation: its bar item. The subclasses add the page content in the
 * form that the page takes (plain, with a scroll state, or with listeners).
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem

abstract class NavDestination(val item: NavigationItem)
