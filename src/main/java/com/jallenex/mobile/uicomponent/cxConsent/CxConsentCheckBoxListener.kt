/*
 * Keeps one consent's accepted flag and the view model's accepted count in step with its check
 * box; checking it also clears the box's error and the item's error flag.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.view.View

import com.jallenex.mobile.uicomponent.CXCtaCheckBox

class CxConsentCheckBoxListener(
    private val consentCheckItem: ConsentCheckItem,
    private val cxCtaCheckBox: CXCtaCheckBox,
    private val cxConsentViewModel: CXConsentViewModel
) : CXCtaCheckBox.CtaCheckChangeInterface {
    override fun onCheckChanged(view: View?, isChecked: Boolean) {
        consentCheckItem.isConsentAccepted = isChecked
        if (isChecked) {
            cxCtaCheckBox.setHasError(false, true)
            consentCheckItem.showError.value = false
            cxConsentViewModel.addAcceptedConsent()
        } else {
            cxConsentViewModel.deductAcceptedConsent()
        }
    }
}
