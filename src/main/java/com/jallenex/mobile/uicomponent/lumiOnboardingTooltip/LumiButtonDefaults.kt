/*
 * Builds default settings for buttons placed inside an onboarding tooltip: medium size, primary
 * theme, and a click that dismisses the tooltip session with the Next result.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiButton.LumiSuspendButtonView
import com.jallenex.mobile.uicomponent.lumiOnboardingTooltip.LumiOnboardingTooltipView.Session
import com.jallenex.mobile.uicomponent.utility.asSpecified

/**
 * The receiver may be null, and then the click handler does nothing.
 */
fun Session?.getLumiButtonDefaults() = LumiButtonView.Defaults(
    size = LumiButtonView.Size.Medium.asSpecified(),
    theme = LumiButtonView.Theme.Primary.asSpecified(),
    onClick = { if (this != null) this.dismiss(LumiOnboardingTooltipView.Result.Next) }.asSpecified()
)

/**
 * Same defaults for the suspending button view, so its click lambda is declared suspend.
 */
fun Session?.getLumiSuspendButtonDefaults() = LumiSuspendButtonView.Defaults(
    size = LumiButtonView.Size.Medium.asSpecified(),
    theme = LumiButtonView.Theme.Primary.asSpecified(),
    onClick = suspend { if (this != null) this.dismiss(LumiOnboardingTooltipView.Result.Next) }.asSpecified()
)
