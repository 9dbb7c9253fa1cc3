/*
 * Provides a sample tooltip content composable that shows one LumiButtonView with fixed text.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView

internal val sampleButtonContent: @Composable () -> Unit = {
    LumiButtonView(
        text = "Ne ".repeat(1),
    )
}
