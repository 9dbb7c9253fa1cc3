/*
 * Declares composition locals for the tooltip's show context, defaults and controller. Reading the
 * first two with no provider throws an IllegalStateException. The controller local instead falls
 * back to a controller with an empty target map and a scope that is already cancelled.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.compositionLocalOf
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Controller
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Defaults
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.ShowContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

val LocalOnboardingTooltipShowContext =
    compositionLocalOf<ShowContext> { error("Error access") }
val LocalOnboardingTooltipDefaults = compositionLocalOf<Defaults> { error("Error access") }

/**
 * The local for accessing the tooltip controller
 * Access is only allowed in the composable hierarchy where the tooltip is placed
 */
val LocalOnboardingTooltipController =
    compositionLocalOf<Controller> {
        // The Job is cancelled before use, so coroutines launched in this scope are cancelled at
        // once.
        val scopeForError = CoroutineScope(Job().apply { cancel() } + Dispatchers.Unconfined)
        Controller(
            coroutineScope = scopeForError,
            targetRegistry = mutableMapOf(),
        )
    }
