/*
 * Navigates to a route after clearing the back stack up to the graph root, keeping one top
 * instance and restoring saved state.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.navigation.NavController

fun NavController.navigateTo(route: String) {
    navigate(route) {
        popUpTo(graph.id) { inclusive = true }
        launchSingleTop = true
        restoreState = true
    }
}
