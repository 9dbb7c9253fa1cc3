/*
 * Pairs a tab's NavigationItem with a page composable that receives a ScrollState, as stored by
 * addNavDestinationWithScrollState.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem

class NavDestinationWithScrollState(item: NavigationItem, val pageContent: @Composable (ScrollState) -> Unit): NavDestination(item)
