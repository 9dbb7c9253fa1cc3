/*
 * Exit transition for navigation: the outgoing screen slides out toward the left over 700
 * milliseconds, matching the left-moving enter slide so both screens move together.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private val NavHostExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(700)
    )
}
