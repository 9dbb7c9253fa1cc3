/*
 * Navigates to a route after clearing the back stack up to the graph root (the tab on show, whose
 * state is saved under its own id), keeping one top instance and restoring saved state.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation

import androidx.navigation.NavController

fun NavController.navigateTo(route: String) {
    navigate(route) {
        popUpTo(currentDestination?.id ?: graph.id) {
            inclusive = true
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}
