package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The account deletion screen's state: the page it shows (an AccountDeletionFlow.Section ordinal),
 * which its toolbar title and back handling follow.
 */
class AccountDeletionViewModel(application: Application) : AndroidViewModel(application) {
    val currentPage = MutableLiveData<Int>()
}
