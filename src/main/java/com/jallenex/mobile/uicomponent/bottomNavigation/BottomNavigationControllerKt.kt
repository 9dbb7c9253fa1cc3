/*
 * Builds a bottom-navigation screen from a builder lambda that is handed once to a view model,
 * then draws a Scaffold whose bar and NavHost follow the view model's state. Destinations, bar
 * items, per-page scroll listeners, colours, bar height and back action all live in the view
 * model; this function collects them and wires them into Compose. The view model's nested-scroll
 * connection updates a pixel offset that slides the bar and shrinks the NavHost's bottom padding.
 * Reselecting a tab changes a trigger that scrolls that page back to the top. Nothing is drawn
 * until the build has produced at least one destination.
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
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerBuilder
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithScrollState
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.viewmodels.BottomNavigationControllerViewModel
import com.jallenex.mobile.uicomponent.extensions.toDp

/**
 * The navController and viewModel defaults create instances on first composition, and
 * customNavBarItems goes unchanged to BottomNavigationBar.
 */
@Composable
fun BottomNavigationController(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    customNavBarItems: List<String> = emptyList(),
    viewModel: BottomNavigationControllerViewModel = viewModel(),
    builder: BottomNavigationControllerBuilder.() -> Unit,
) {
    // The system navigation-bar inset in pixels, converted with toDp and later wrapped in .dp,
    // sizes the filler strip under the bar.
    val paddingBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current).toDp

    // build the destinations from the builder
    LaunchedEffect(Unit) {
        // Keyed on Unit, the build runs once per entry into composition, so a different builder
        // lambda passed on recomposition is not applied.
        viewModel.build(builder)
    }

    // This pixel offset both moves the bar and changes the NavHost's bottom padding, so the two
    // stay in step.
    val bottomBarOffsetHeightPx by viewModel.bottomBarOffsetHeightPx.collectAsState()
    val navDestinationItems by viewModel.navDestinationItems.collectAsState()
    val isFirstPage by viewModel.isFirstPage.collectAsState()

    // The list stays empty until the build fills it, so the first frames draw nothing.
    if (navDestinationItems.isNotEmpty()) {
        val navBarItemList = navDestinationItems.map { it.item }
        val scrollToTopTrigger by viewModel.scrollToTopTrigger.collectAsState(initial = false)

        // scroll the reselected page back to the top
        LaunchedEffect(scrollToTopTrigger) {
            // The effect also runs on first composition. Depending on the destination type, the
            // listener at reselectIndex is a ScrollState or ContentPageListeners, and getOrNull
            // makes an out-of-range index a no-op.
            val listener = viewModel.listenerList.getOrNull(viewModel.reselectIndex)
            (listener as? ScrollState)?.animateScrollTo(0)
            (listener as? ContentPageListeners)?.scrollingDispatcherImpl?.scrollToTop?.invoke()
        }

        Scaffold(
            modifier = modifier.nestedScroll(viewModel.nestedScrollConnection),
            bottomBar = {
                Column {
                    // Because y is the negated offset, a negative offset moves the bar down.
                    // Offset only changes placement, so the Scaffold still reserves the full
                    // height.
                    Column(
                        modifier = Modifier
                            .height(viewModel.bottomBarHeight.dp)
                            .offset { IntOffset(x = 0, y = -bottomBarOffsetHeightPx) }
                    ) {
                        Divider(
                            modifier = Modifier
                                .height(1.dp)
                                .background(colorResource(R.color.header_divider_line_grey))
                        )
                        // One dp is taken off for the divider, so with a bar height of 56 the bar
                        // gets 55 and the column totals 56.
                        BottomNavigationBar(
                            navController,
                            Modifier.height((viewModel.bottomBarHeight - 1).dp),
                            viewModel.bottomBarColor,
                            navBarItemList,
                            viewModel.navBarListener,
                            customNavBarItems
                        )
                    }
                    // This strip fills the system navigation-bar area with the bar colour.
                    Box(
                        modifier = Modifier
                            .height(paddingBottom.dp)
                            .fillMaxWidth()
                            .background(viewModel.bottomBarColor)
                    )
                }
            }
        ) { _ ->
            Box(modifier = Modifier.padding(0.dp)) {
                // The empty-string fallback is never reached here, because the list was checked as
                // non-empty above.
                val startDestination = viewModel.startDestination?.route
                    ?: navBarItemList.firstOrNull()?.route
                    ?: ""
                // If the bar height is 56 and the offset is -28 px at density 2, the padding is 56
                // + (-14) = 42 dp, so the content grows as the bar hides.
                NavHost(
                    navController = navController,
                    startDestination = startDestination,
                    modifier = Modifier.padding(
                        bottom = (viewModel.bottomBarHeight + bottomBarOffsetHeightPx.toDp).dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The index matches each destination to its listener at the same position in
                    // listenerList.
                    navDestinationItems.forEachIndexed { index, destination ->
                        composable(destination.item.route) {

                            // handle the back key
                            BackHandler(isFirstPage) {
                                viewModel.backAction?.invoke()
                            }

                            when (destination) {
                                is NavDestinationItem -> {
                                    destination.pageContent()
                                }
                                is NavDestinationWithScrollState -> {
                                    // If the listener at this index is missing or not a
                                    // ScrollState, the page draws nothing.
                                    val scrollState = viewModel.listenerList.getOrNull(index) as? ScrollState
                                    scrollState?.let {
                                        destination.pageContent(it)
                                    }
                                }
                                is NavDestinationWithListeners -> {
                                    // The same rule applies here: without ContentPageListeners at
                                    // this index, the page content is skipped.
                                    val listeners = viewModel.listenerList.getOrNull(index) as? ContentPageListeners
                                    if (listeners != null) {
                                        destination.pageContent(listeners)
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
