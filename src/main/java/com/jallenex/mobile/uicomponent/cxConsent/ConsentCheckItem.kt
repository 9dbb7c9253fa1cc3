/*
 * Carries one consent's accepted flag, its text, and an observable error flag.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import androidx.lifecycle.MutableLiveData

class ConsentCheckItem(
    var isConsentAccepted: Boolean = false,
    var consentDescription: String = "",
    var showError: MutableLiveData<Boolean> = MutableLiveData(false)
)
