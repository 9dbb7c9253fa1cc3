/*
 * Enter transition that slides the incoming screen toward the right over 700 milliseconds, so it
 * arrives from the left edge, the reverse of the left-moving slide.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private val NavHostEnterTransitionAlt: (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    scope.slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(700)
    )
}
