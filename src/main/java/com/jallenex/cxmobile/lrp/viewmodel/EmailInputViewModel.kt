/*
 * The base of the e-mail sign-in page's view model: the reminder shown under the e-mail field, and
 * the kinds of field error its pages report (none, or the page's own rule).
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

open class EmailInputViewModel(application: Application) : AndroidViewModel(application) {

    enum class ErrorMessageEnum { NO_ERROR, CUSTOM_RULE }

    private val mEmailReminder = MutableLiveData("")

    fun emailReminder(): MutableLiveData<String> = mEmailReminder
}
