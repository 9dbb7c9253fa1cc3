/*
 * Holds the texts and flags that set up one consent screen, the list of check items, and a live
 * count of accepted consents. The check box and radio listeners change that count, and its
 * observers see every change. The other properties are plain values set before display.
 */
package com.jallenex.mobile.uicomponent.cxConsent

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class CXConsentViewModel(application: Application) : AndroidViewModel(application) {
    var extraPartContent: ExtraPartContent = ExtraPartContent()
        set(value) {
            field = value
        }
    var consentHeader: String = ""
        set(value) {
            field = value
        }
    var consentDescription: String = ""
        set(value) {
            field = value
        }
    /**
     * Only the reference is fixed; callers fill and change the list itself.
     */
    val consentList: MutableList<ConsentCheckItem> = ArrayList()
        get() {
            return field
        }
    var consentCTA: String = ""
        set(value) {
            field = value
        }
    var inLineErrorMsg: String = ""
        set(value) {
            field = value
        }
    var isHeaderCloseIcon: Boolean = true
        set(value) {
            field = value
        }
    var isOnBackShowConsentDialog: Boolean = true
        set(value) {
            field = value
        }

    var isConsentNeedRadioBtnPart: Boolean = false
        set(value) {
            field = value
        }

    var isMinorConsent: Boolean = false
        set(value) {
            field = value
        }

    var consentDialogContent: ConsentDialog = ConsentDialog()
        set(value) {
            field = value
        }
    var numOfConsentsNeedToBeChecked = MutableLiveData(0)

    fun addAcceptedConsent() {
        // A null count is treated as zero, so null becomes 1 and 2 becomes 3.
        numOfConsentsNeedToBeChecked.apply { value = (value ?: 0) + 1 }
    }

    // The count never goes below zero
    fun deductAcceptedConsent() {
        // A null value is left as null, and 3 becomes 2.
        numOfConsentsNeedToBeChecked.apply { value?.takeIf { it != 0 }?.run { value = this - 1 } }
    }
}
