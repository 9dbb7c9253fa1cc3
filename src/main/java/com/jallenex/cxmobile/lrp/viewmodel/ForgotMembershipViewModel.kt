package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The forgotten membership number screen's state: the step the member is at (a
 * ForgotMembershipNumberFlow.Section ordinal), which the header pager and the back handling follow.
 */
class ForgotMembershipViewModel(application: Application) : AndroidViewModel(application) {
    val currentStep = MutableLiveData(0)
}
