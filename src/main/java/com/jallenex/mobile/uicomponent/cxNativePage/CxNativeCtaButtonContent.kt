/*
 * Decides whether the CTA button is visible from the view model's CTA title, and hands the shared
 * title, enabled and loading states on to CxNativeCtaButtonTitle, which draws the button inside an
 * animated show and hide.
 */
package com.jallenex.mobile.uicomponent.cxNativePage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Content composable for the native content page CTA. Only shown when a CTA title is configured.
 */
class CxNativeCtaButtonContent(
    private val nativeContentViewModel: CxNativeContentViewModel,
    private val buttonTitle: MutableState<String>,
    private val isButtonEnabled: MutableState<Boolean>,
    private val isButtonLoading: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null title and an empty title both hide the button, but a blank title such as a single
        // space still shows it.
        val showCtaButton = !nativeContentViewModel.ctaTitle.isNullOrEmpty()
        AnimatedVisibility(
            visible = showCtaButton,
            content = CxNativeCtaButtonTitle(nativeContentViewModel, buttonTitle, isButtonEnabled, isButtonLoading)
        )
    }
}
