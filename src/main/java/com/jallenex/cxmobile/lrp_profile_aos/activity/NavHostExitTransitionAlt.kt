/*
 * Exit transition that slides the outgoing screen toward the right over 700 milliseconds; paired
 * with the right-moving enter slide, both screens move in step.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

private val NavHostExitTransitionAlt: (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition = { scope: AnimatedContentTransitionScope<NavBackStackEntry> ->
    scope.slideOutOfContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Right,
        animationSpec = tween(700)
    )
}
