/*
 * The tabbed landing: a navigation host with one destination per tab (home, earn, redeem), each
 * showing its fragment, and a bottom bar to switch tabs. The nav controller is handed to the
 * activity once made; a selectedPage naming a tab's route switches to that tab, and the rating
 * prompt is shown over the tabs while the view model asks for it.
 */
package com.am.amlmobile.compose.landingNavigation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.am.amlmobile.R
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.dialog.inAppRating.InAppRatingDialog
import com.am.amlmobile.compose.landingNavigation.viewModel.LandingNavigationViewModel
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.ratingFlow.InAppRatingHelper

const val HOME_ROUTE = "lscommon.tabbar.home"
const val EARN_ROUTE = "lscommon.tabbar.earn"
const val REDEEM_ROUTE = "lscommon.tabbar.redeem"

@Composable
fun LandingScreen(
    activity: FragmentActivity,
    landingViewModel: LandingNavigationViewModel,
    homeFragment: Fragment,
    earnFragment: Fragment,
    redeemFragment: Fragment,
    selectedPage: String,
    onNavControllerReady: (NavHostController) -> Unit
) {
    val navController = rememberNavController()
    LaunchedEffect(navController) { onNavControllerReady(navController) }
    val tabs = listOf(HOME_ROUTE to homeFragment, EARN_ROUTE to earnFragment, REDEEM_ROUTE to redeemFragment)
    // A page naming one of the tabs switches to it; "null" (no extra) or any other text leaves the tab.
    LaunchedEffect(selectedPage) {
        if (tabs.any { it.first == selectedPage }) navigateToTab(navController, selectedPage)
    }
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Box(modifier = Modifier.weight(1f)) {
                // The graph only names the tabs (so routes and the back stack work); the tabs'
                // fragments live in one container, the current one shown and the others hidden.
                NavHost(navController = navController, startDestination = HOME_ROUTE) {
                    tabs.forEach { (route, _) -> composable(route) {} }
                }
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    // A fixed id, so fragments the manager restores find their container again.
                    factory = { context -> FragmentContainerView(context).apply { id = R.id.container } },
                    update = { container -> showTab(activity, container.id, tabs, currentRoute ?: HOME_ROUTE) }
                )
            }
            NavigationBar(modifier = Modifier.fillMaxWidth()) {
                tabs.forEach { (route, _) ->
                    NavigationBarItem(
                        selected = currentRoute == route,
                        onClick = { navigateToTab(navController, route) },
                        icon = {},
                        label = { Text(FeatureToggles.getString("$route.label")) }
                    )
                }
            }
        }
        if (landingViewModel.inAppRatingShown.value) {
            InAppRatingDialog(
                activity,
                LoginManager(activity).getMemberId().orEmpty(),
                InAppRatingHelper.FromWhere.CAMPAIGN
            ) { shown -> landingViewModel.inAppRatingShown.value = shown }
        }
    }
}

private fun navigateToTab(navController: NavHostController, route: String) {
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Adds the tabs' fragments to the container once (a fragment the manager restored under the tab's
 * route is used instead of the new one) and shows the current tab's, hiding the others.
 */
private fun showTab(activity: FragmentActivity, containerId: Int, tabs: List<Pair<String, Fragment>>, current: String) {
    val manager = activity.supportFragmentManager
    if (manager.isStateSaved) return
    val transaction = manager.beginTransaction()
    tabs.forEach { (route, fragment) ->
        val tab = manager.findFragmentByTag(route) ?: fragment.also { transaction.add(containerId, it, route) }
        if (route == current) transaction.show(tab) else transaction.hide(tab)
    }
    transaction.commitNowAllowingStateLoss()
}
