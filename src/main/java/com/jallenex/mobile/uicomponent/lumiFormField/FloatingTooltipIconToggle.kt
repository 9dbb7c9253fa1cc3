/*
 * Flips a Material 3 tooltip between shown and hidden from a suspending caller: a visible tooltip
 * is dismissed, and a hidden one is shown at the default mutation priority.
 */
package com.jallenex.mobile.uicomponent.lumiFormField

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

// ─────────────────────────────────────────────────────────────────────
// Floating tooltip toggle: dismisses the tooltip when visible,
// otherwise shows it.
// ─────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun floatingTooltipIconToggle(tooltipState: TooltipState) {
    // Both branches are suspending calls, so this must run inside a coroutine.
    if (tooltipState.isVisible) tooltipState.dismiss()
    else tooltipState.show(MutatePriority.Default)
}
