/*
 * Pairs a tab's NavigationItem with a page composable that takes no arguments, as stored by
 * addNavDestination.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem

internal class NavDestinationItem(item: NavigationItem, val pageContent: @Composable () -> Unit): NavDestination(item)
