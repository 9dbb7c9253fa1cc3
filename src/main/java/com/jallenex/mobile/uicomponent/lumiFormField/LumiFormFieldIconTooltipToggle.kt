/*
 * Toggles a tooltip's visibility from a coroutine: when it is showing it is dismissed, otherwise
 * it is shown at MutatePriority.Default.
 */
package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

// ─────────────────────────────────────────────────────────────────────
// Toggle helper
// ─────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun lumiFormFieldIconTooltipToggle(tooltipState: TooltipState) {
    // isVisible is read once, so each call makes a single transition from the state seen on entry.
    if (tooltipState.isVisible) tooltipState.dismiss()
    else tooltipState.show(MutatePriority.Default)
}
