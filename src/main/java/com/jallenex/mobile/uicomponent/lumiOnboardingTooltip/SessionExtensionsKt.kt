package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

/**
 * Await next action when the tooltip dismiss, continues to next tooltip if user clicks on Next button, or run `skipBlock` if user clicks on Skip button.
 */
suspend inline fun LumiOnboardingTooltipView.Session.awaitNextOrElse(skipBlock: () -> Nothing) {
    // Any result other than Skip returns normally so the caller continues. skipBlock returns
    // Nothing, so it must leave the caller.
    if (awaitDismissal() == LumiOnboardingTooltipView.Result.Skip) {
        skipBlock.invoke()
    }
}

fun LumiOnboardingTooltipView.Session.dismissWithNext() = dismiss(LumiOnboardingTooltipView.Result.Next)

fun LumiOnboardingTooltipView.Session.dismissWithSkip() = dismiss(LumiOnboardingTooltipView.Result.Skip)
