/*
 * Builds a callback that keeps a CXCtaCheckBox's error display in step with a consent item's
 * showError state. It ignores the value it is passed.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.compose.runtime.MutableState
import com.jallenex.mobile.uicomponent.CXCtaCheckBox
import kotlin.jvm.internal.Ref

internal fun CXConsentCheckBoxErrorListener(
    animationNeeded: Ref.BooleanRef,
    consentCheckItem: ConsentCheckItem,
    enableRadioButtonAnimation: MutableState<Boolean>,
    cxCtaCheckBox: CXCtaCheckBox
): (Boolean?) -> Unit = { _ ->
    if (animationNeeded.element != consentCheckItem.showError.value) {
        animationNeeded.element = consentCheckItem.showError.value == true
        enableRadioButtonAnimation.value = false
        cxCtaCheckBox.setHasError(
            consentCheckItem.showError.value == true,
            true
        )
    }
}
