/*
 * This composable builds a tabbed screen. It passes the builder lambda to the view model once,
 * then draws a Scaffold with a sliding bottom bar and a NavHost that has one route per
 * destination. The view model holds the shared state: the destinations, a listener list kept at
 * the same positions as those destinations, the bar offset, the scroll-to-top trigger and the
 * first-page flag. Nested scroll events from the page content go to the view model's connection,
 * which drives the offset that moves both the bar and the content padding. Nothing is drawn until
 * the build has produced destinations.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.BottomNavigationBar
import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerBuilder
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestination
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithScrollState
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.viewmodels.BottomNavigationControllerViewModel
import com.jallenex.mobile.uicomponent.extensions.toDp

@Composable
fun BottomNavigationController(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    titles: List<String> = listOf(),
    viewModel: BottomNavigationControllerViewModel = viewModel(),
    builder: BottomNavigationControllerBuilder.() -> Unit
) {
    // The bottom system-bar inset is read in pixels and converted with the toDp extension; below,
    // the result is used as the dp height of the filler box under the bar.
    val navigationBarHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current).toDp
    // Because the key is Unit, the builder runs only when this composable first enters
    // composition, and a new builder lambda passed during recomposition is not applied.
    LaunchedEffect(key1 = Unit) {
        viewModel.build(builder)
    }
    val bottomBarOffsetHeightPx by viewModel.bottomBarOffsetHeightPx.collectAsState()
    val navDestinationItems by viewModel.navDestinationItems.collectAsState()
    // isFirstPage is collected as a State, so that whenever its value changes, BackHandler will also be updated.
    val isFirstPage by viewModel.isFirstPage.collectAsState()
    // While the destination list is empty, nothing is drawn, not the bar and not the NavHost.
    if (navDestinationItems.isNotEmpty()) {
        val tabBarItems: List<NavigationItem> = navDestinationItems.map { navDestination ->
            navDestination.item
        }
        // The trigger starts as false, and the effect restarts each time the collected value
        // changes; LaunchedEffect also runs it once on first composition.
        val scrollToTop by viewModel.scrollToTopTrigger.collectAsState(false)
        LaunchedEffect(scrollToTop) {
            // The tab is picked by reselectIndex. A ScrollState animates to offset 0, while
            // ContentPageListeners calls its optional scrollToTop. A missing index or any other
            // listener type does nothing.
            when (val listener = viewModel.listenerList.getOrNull(viewModel.reselectIndex)) {
                is ScrollState -> {
                    listener.animateScrollTo(0)
                }
                is ContentPageListeners -> {
                    listener.scrollingDispatcherImpl?.scrollToTop?.invoke()
                }
            }
        }
        Scaffold(
            modifier = modifier.nestedScroll(viewModel.nestedScrollConnection),
            bottomBar = {
                Column {
                    // The divider (1 dp) and the bar (bottomBarHeight minus 1 dp) exactly fill
                    // this column's height. The offset uses y equal to minus the pixel offset, so
                    // a value of -40 moves the column 40 px down.
                    Column(
                        modifier = Modifier
                            .height(viewModel.bottomBarHeight.dp)
                            .offset { IntOffset(x = 0, y = -bottomBarOffsetHeightPx) },
                    ) {
                        // HorizontalDivider
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .background(colorResource(id = R.color.header_divider_line_grey))
                        )
                        // Bottom bar
                        BottomNavigationBar(
                            navController,
                            Modifier.height((viewModel.bottomBarHeight - 1).dp),
                            viewModel.bottomBarColor,
                            tabBarItems,
                            viewModel.navBarListener,
                            titles
                        )
                    }
                    // Fills the system navigation bar area with the bottom bar colour
                    Box(
                        modifier = Modifier
                            .height(navigationBarHeight.dp)
                            .fillMaxWidth()
                            .background(viewModel.bottomBarColor)
                    )
                }
            },
        ) { padding ->
            // Calculate startDestination of navController
            val startDestination =
                viewModel.startDestination?.route ?: tabBarItems.firstOrNull()?.route ?: ""
            // Inside this branch tabBarItems is never empty, so the start route is the view
            // model's startDestination if set, else the first tab's route; the empty-string
            // fallback is not reached here.
            Box(
                modifier = Modifier.padding(0.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The bottom padding follows the bar. bottomBarHeight is added to the pixel offset
                // converted with toDp, so the content area changes size as the bar slides.
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    modifier = Modifier.padding(bottom = (viewModel.bottomBarHeight + bottomBarOffsetHeightPx.toDp).dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The index links each destination to the listenerList entry at the same
                    // position, and the scroll-to-top effect above looks up that entry by the same
                    // index.
                    navDestinationItems.forEachIndexed { index, navItem ->
                        composable(navItem.item.route) {
                            // Back is intercepted only while isFirstPage is true. At that point
                            // backAction runs, and if it is null the press is consumed with no
                            // action; otherwise the NavHost handles back as usual.
                            BackHandler(isFirstPage) {
                                viewModel.backAction?.invoke()
                            }
                            when (navItem) {
                                is NavDestinationItem -> navItem.pageContent()
                                is NavDestinationWithScrollState -> {
                                    // When the entry at this index is not a ScrollState, or the
                                    // index is out of range, pageContent is never called and the
                                    // route shows nothing.
                                    viewModel.listenerList.getOrNull(index).let {
                                        when (it) {
                                            is ScrollState -> it
                                            else -> null
                                        }
                                    }?.let { scrollViewState ->
                                        navItem.pageContent(scrollViewState)
                                    }
                                }
                                is NavDestinationWithListeners -> {
                                    // In the same way, the page is drawn only when the entry at
                                    // this index is a ContentPageListeners.
                                    viewModel.listenerList.getOrNull(index).let {
                                        when (it) {
                                            is ContentPageListeners -> it
                                            else -> null
                                        }
                                    }?.let { listeners ->
                                        navItem.pageContent(listeners)
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
    }
}
