/*
 * Holds the state for a bottom navigation bar and its content pages: build() applies builder
 * configuration, while tab clicks, navigation and nested scrolling drive the bar's vertical
 * offset. Content pages report scrolling either through a Compose ScrollState or through a
 * ContentPageListeners whose dispatcher feeds nestedScrollConnection. listenerList keeps one such
 * entry per destination, indexed like navDestinationItems. nestedScrollConnection slides the bar
 * with scroll deltas and snaps it after a fling, always through updateBarOffset, which writes only
 * when the selected page is tall enough and its tab allows auto-hide. Navigation events set the
 * offset directly.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.viewmodels

import android.app.Application
import android.content.res.Resources

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.AndroidViewModel

import com.jallenex.mobile.uicomponent.bottomNavigation.bottomNavigationBar.NavigationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerBuilder
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerBuilderImpl
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.BottomNavigationControllerConfigurationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestination
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationItem
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.builder.NavDestinationWithScrollState
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.BottomNavigationBarListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageListeners
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ContentPageNavigationListener
import com.jallenex.mobile.uicomponent.bottomNavigation.listeners.ScrollingDispatcherImpl
import com.jallenex.mobile.uicomponent.extensions.toDp

import kotlinx.coroutines.flow.MutableStateFlow

class BottomNavigationControllerViewModel(application: Application) : AndroidViewModel(application) {
    var startDestination: NavigationItem? = null
    var backAction: (() -> Unit)? = null
    var bottomBarColor: Color = Color.White
    /**
     * Bar height in dp. bottomBarHeightPx scales it to pixels, and updateBarOffset uses 1.6 times
     * it as the auto-hide margin.
     */
    var bottomBarHeight: Int = 52
    /**
     * Index into both navDestinationItems and listenerList for the page being shown; here only the
     * tab-click handler changes it.
     */
    var selectedIndex: Int = 0
    /**
     * route and newIconRes hold a single icon change requested before any destinations exist; a
     * second request overwrites the first.
     */
    private var route: String? = null
    private var newIconRes: Int? = null
    var navDestinationItems: MutableStateFlow<List<NavDestination>> = MutableStateFlow(emptyList())
    var bottomNavigationBarListener: BottomNavigationBarListener? = null
    /**
     * Parallel to navDestinationItems by index: a ScrollState, a ContentPageListeners or null for
     * each destination, rebuilt on every NavDestinationItems configuration.
     */
    var listenerList: List<Any?> = emptyList()

    var reselectIndex: Int = -1
    val navBarListener =
        object : BottomNavigationBarListener {
            override fun selectedItemDidClick(index: Int) {
                // selectedIndex is set before forwarding, so the external listener and later
                // scroll handling already see the new tab.
                selectedIndex = index
                bottomNavigationBarListener?.selectedItemDidClick(index)
            }

            override fun selectedItemDidReselect(index: Int) {
                bottomNavigationBarListener?.selectedItemDidReselect(index)
                reselectIndex = index
                // Toggling instead of setting true makes the StateFlow emit on every reselect,
                // because it drops a value equal to the current one; collectors read reselectIndex
                // to know which tab was reselected.
                scrollToTopTrigger.value = scrollToTopTrigger.value.not()
            }
        }

    var scrollToTopTrigger: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Example: 52 dp at a system density of 2.0 gives 104 px, the distance the bar slides when
     * fully hidden. Density comes from the system resources.
     */
    private val bottomBarHeightPx
        get() = (bottomBarHeight * Resources.getSystem().displayMetrics.density).toInt()

    fun build(builder: (BottomNavigationControllerBuilder) -> Unit) {
        val impl = BottomNavigationControllerBuilderImpl()
        builder.invoke(impl)
        val result = impl.build()
        // Items are applied in list order, so when one kind appears twice the last one wins.
        result.items.forEach { item ->
            when (item) {
                is BottomNavigationControllerConfigurationItem.BottomBarBackgroundColor ->
                    bottomBarColor = item.color

                is BottomNavigationControllerConfigurationItem.BottomBarHeight ->
                    bottomBarHeight = item.dp

                is BottomNavigationControllerConfigurationItem.StartDestination ->
                    startDestination = item.item

                is BottomNavigationControllerConfigurationItem.NavigationBarListener ->
                    bottomNavigationBarListener = item.listener

                is BottomNavigationControllerConfigurationItem.BackAction ->
                    backAction = item.action

                is BottomNavigationControllerConfigurationItem.NavDestinationItems -> {
                    navDestinationItems.value = item.items
                    // Applies an icon change that updateTabNormalIcon stashed while the list was
                    // empty. The stash is cleared first, so the call updates the new list instead
                    // of storing the change again, unless the new list is empty too.
                    val itemRoute = route
                    val itemNewIconRes = newIconRes
                    if (itemRoute != null && itemNewIconRes != null) {
                        route = null
                        newIconRes = null
                        updateTabNormalIcon(itemRoute, itemNewIconRes)
                    }
                    listenerList =
                        item.items.map { destination ->
                            when (destination) {
                                is NavDestinationWithScrollState -> ScrollState(0)
                                is NavDestinationWithListeners -> {
                                    ContentPageListeners().apply {
                                        // Each listener-based page gets its own dispatcher, so
                                        // maxScroll and scrollExtent are kept per page.
                                        scrollingDispatcherImpl = ScrollingDispatcherImpl()
                                        addNavigationListener(
                                            object : ContentPageNavigationListener {
                                                override fun onNavigated(
                                                    destination: androidx.navigation.NavDestination,
                                                    isStartDestination: Boolean
                                                ) {
                                                    // A start destination shows the bar fully (offset
                                                    // 0), and any other destination hides it fully, e.g.
                                                    // -104 px, skipping the height and auto-hide checks
                                                    // in updateBarOffset.
                                                    isFirstPage.value = isStartDestination
                                                    bottomBarOffsetHeightPx.value =
                                                        if (isStartDestination) 0
                                                        else -bottomBarHeightPx
                                                }
                                            }
                                        )
                                    }
                                }
                                else -> null
                            }
                        }
                }
            }
        }
    }

    /**
     * Bar translation in pixels, from -bottomBarHeightPx (hidden) to 0 (shown).
     */
    var bottomBarOffsetHeightPx: MutableStateFlow<Int> = MutableStateFlow(0)
    var isFirstPage: MutableStateFlow<Boolean> = MutableStateFlow(true)

    /**
     * Sets normalImageRes on every destination whose item route matches, wrapping the copied item
     * in the same wrapper type; other items pass through unchanged. Assigning a new list makes
     * navDestinationItems emit.
     */
    fun updateTabNormalIcon(route: String, newIconRes: Int) {
        if (navDestinationItems.value.isEmpty()) {
            this.route = route
            this.newIconRes = newIconRes
            return
        }

        navDestinationItems.value =
            navDestinationItems.value.map {
                var newItem = it
                if (newItem.item.route == route) {
                    val updatedItem =
                        newItem.item.copy(normalImageRes = newIconRes)
                    newItem =
                        when (newItem) {
                            is NavDestinationWithScrollState ->
                                NavDestinationWithScrollState(updatedItem, newItem.pageContent)

                            is NavDestinationWithListeners ->
                                NavDestinationWithListeners(updatedItem, newItem.pageContent)

                            is NavDestinationItem ->
                                NavDestinationItem(updatedItem, newItem.pageContent)

                            else -> newItem
                        }
                }
                newItem
            }
    }

    // Moves the bar only when the selected page's content is tall enough and the tab allows auto-hiding.
    private fun updateBarOffset(value: Int) {
        // An index out of range or a null entry reaches the else branch, where both heights stay
        // null and the bar never moves.
        val listener = listenerList.getOrNull(selectedIndex)
        val popupMaxOffsetHeightPx: Dp?
        val scrollBarHeightPx: Dp?
        when (listener) {
            is ScrollState -> {
                scrollBarHeightPx = listener.viewportSize.toDp.dp
                // Content height is the scroll range plus the viewport, converted through toDp and
                // then to Dp.
                popupMaxOffsetHeightPx = (listener.maxValue + listener.viewportSize).toDp.dp
            }
            is ContentPageListeners -> {
                // With the dispatcher's defaults (maxScroll Int.MAX_VALUE dp, scrollExtent 0 dp),
                // the height test below passes until real values are set.
                popupMaxOffsetHeightPx =
                    listener.scrollingDispatcherImpl?.maxScroll
                scrollBarHeightPx = listener.scrollingDispatcherImpl?.scrollExtent
            }
            else -> {
                scrollBarHeightPx = null
                popupMaxOffsetHeightPx = null
            }
        }
        // Example: with bottomBarHeight 52 the margin is 83.2 dp, so a 600 dp viewport needs
        // content taller than 683.2 dp before the bar may move.
        val shouldAutoHideBottomBar =
            popupMaxOffsetHeightPx != null &&
                scrollBarHeightPx != null &&
                popupMaxOffsetHeightPx > scrollBarHeightPx + Dp((bottomBarHeight * 1.6).toFloat())

        if (
            shouldAutoHideBottomBar &&
                navDestinationItems.value.getOrNull(selectedIndex)?.item?.autoHideBottomBar == true
        ) {
            // When either test fails, the offset keeps its current value.
            bottomBarOffsetHeightPx.value = value
        }
    }

    val nestedScrollConnection =
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val previous = bottomBarOffsetHeightPx.value
                val newOffset =
                    previous.toFloat() + available.y
                // Example: at offset 0, a delta of -30 px moves the bar to -30; for a 104 px bar
                // the clamp keeps the result between -104 and 0.
                val newBarOffset = newOffset.coerceIn(-bottomBarHeightPx.toFloat(), 0f).toInt()
                updateBarOffset(newBarOffset)
                // Returning zero consumes nothing, so the child still scrolls by the full delta.
                return Offset.Zero
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                return super.onPostScroll(consumed, available, source)
            }

            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
                // Half the bar height is the snap threshold: with a 104 px bar, an offset of -60
                // snaps to -104 (hidden) and an offset of -40 snaps back to 0.
                val isIde = bottomBarHeightPx / 2
                val newBarOffset = if (-bottomBarOffsetHeightPx.value > isIde) -bottomBarHeightPx else 0
                updateBarOffset(newBarOffset)
                return super.onPostFling(consumed, available)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                return super.onPreFling(available)
            }
        }
}
