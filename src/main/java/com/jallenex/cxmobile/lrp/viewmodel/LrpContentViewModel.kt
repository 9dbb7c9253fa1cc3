package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The texts of a one-message screen, from the module's string resources, and its one button,
 * whose click goes to the listener the screen set (nothing happens before one is set).
 */
abstract class LrpContentViewModel(application: Application, titleRes: Int, messageRes: Int, buttonRes: Int?) :
    AndroidViewModel(application) {

    private val title = MutableLiveData(application.getString(titleRes))
    private val message = MutableLiveData(application.getString(messageRes))
    private val buttonText = MutableLiveData(buttonRes?.let { application.getString(it) })
    protected var buttonListener: ((View) -> Unit)? = null

    fun title(): LiveData<String> = title
    fun message(): LiveData<String> = message
    fun buttonText(): LiveData<String?> = buttonText

    fun onButtonClick(view: View) {
        buttonListener?.invoke(view)
    }
}
