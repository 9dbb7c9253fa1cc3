/*
 * Pairs a tab's NavigationItem with a page composable that receives ContentPageListeners, as
 * stored by addNavDestinationWithListeners; unlike NavDestinationItem, it is public.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.builder

import androidx.compose.runtime.Composable

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners

class NavDestinationWithListeners(item: NavigationItem, val pageContent: @Composable (ContentPageListeners) -> Unit): NavDestination(item)
