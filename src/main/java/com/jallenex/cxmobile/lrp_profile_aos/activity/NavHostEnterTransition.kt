/*
 * Enter transition for navigation: the incoming screen slides toward the left over 700
 * milliseconds, so a new screen appears to arrive from the right edge.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private val NavHostEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    scope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Left,
        animationSpec = tween(700)
    )
}
