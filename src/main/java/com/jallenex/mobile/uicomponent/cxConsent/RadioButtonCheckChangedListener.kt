/*
 * Reacts to a radio selection by storing the chosen option's text in Compose state and clearing
 * the radio error. Choosing any option other than the one that carries extra check boxes unchecks
 * those extras and lowers the shared count once for each extra that was accepted. Choosing that
 * option turns its animation on instead.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.annotation.SuppressLint

import androidx.compose.runtime.MutableState

import com.jallenex.mobile.uicomponent.CXRadioGroup

class RadioButtonCheckChangedListener(
    private val radioButtonSelectedItem: MutableState<String>,
    private val cxConsentViewModel: CXConsentViewModel,
    private val radioButtonShowError: MutableState<Boolean>,
    private val enableRadioButtonAnimation: MutableState<Boolean>
) : CXRadioGroup.OnCheckChangedListener {

    @SuppressLint("KotlinListGet")
    override fun onCheckChanged(cxRadioGroup: CXRadioGroup, checkedId: Int) {
        // The checkedId is used directly as an index into the option list, so ids must run from
        // zero in option order.
        radioButtonSelectedItem.value =
            cxConsentViewModel.extraPartContent.radioButtonOption[checkedId]
        radioButtonShowError.value = false
        if (checkedId != cxConsentViewModel.extraPartContent.radioButtonWithCheckBox) {
            // An option without the extra check boxes clears any extra consents already accepted
            cxConsentViewModel.extraPartContent.extraConsentCheckItem.forEach { extraConsentCheckItem ->
                if (extraConsentCheckItem.isConsentAccepted) {
                    extraConsentCheckItem.isConsentAccepted = false
                    cxConsentViewModel.apply {
                        numOfConsentsNeedToBeChecked.value =
                            numOfConsentsNeedToBeChecked.value?.minus(1)
                    }
                }
                extraConsentCheckItem.showError.value = false
            }
        } else {
            enableRadioButtonAnimation.value = true
        }
    }
}
