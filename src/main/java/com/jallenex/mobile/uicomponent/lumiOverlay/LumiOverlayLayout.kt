/*
 * Wraps the caller's content in three nested layouts in one call: the toast layout is outermost,
 * then the onboarding tooltip layout, then the icon tooltip layout.
 */
package com.jallenex.mobile.uicomponent.lumiOverlay

import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView
import com.jallenex.mobile.uicomponent.lumiIconTooltip.Layout as LumiIconTooltipLayout
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.Layout as LumiOnboardingTooltipLayout
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.lumiToast.Layout as LumiToastLayout

@Composable
fun LumiOverlayLayout(content: @Composable () -> Unit) {
    // Each Layout here is that component's own Layout under an import alias, called on its view
    // object; changing the nesting changes which layout encloses which.
    LumiToastView.LumiToastLayout {
        LumiOnboardingTooltipView.LumiOnboardingTooltipLayout {
            LumiIconTooltipView.LumiIconTooltipLayout {
                // The caller's content runs once, innermost, inside all three layouts.
                content()
            }
        }
    }
}
