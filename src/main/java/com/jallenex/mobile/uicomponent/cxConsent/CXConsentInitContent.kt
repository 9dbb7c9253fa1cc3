/*
 * Public composable entry point that forwards every argument to InitContent, unchanged and in the
 * same order. The three MutableState parameters let the caller hold the radio selection, its
 * animation flag and its error flag.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope

@Composable
fun CXConsentInitContent(
    cxConsentViewModel: CXConsentViewModel,
    mActivity: Activity,
    consentAccepted: () -> Unit,
    lifecycleScope: LifecycleCoroutineScope?,
    radioButtonSelectedItem: MutableState<String>,
    enableRadioButtonAnimation: MutableState<Boolean>,
    radioButtonShowError: MutableState<Boolean>
) {
    InitContent(cxConsentViewModel, mActivity, consentAccepted, LocalLifecycleOwner.current, radioButtonSelectedItem, enableRadioButtonAnimation, radioButtonShowError)
}
