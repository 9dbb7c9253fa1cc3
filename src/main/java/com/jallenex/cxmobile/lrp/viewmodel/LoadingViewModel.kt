package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Whether a flow screen waits for the server: its pages show and hide it (posted, as the services
 * answer off the main thread), the screen shows its loading view while it is true.
 */
class LoadingViewModel(application: Application) : AndroidViewModel(application) {

    val isLoading = MutableLiveData(false)

    fun showLoading() = isLoading.postValue(true)

    fun hideLoading() = isLoading.postValue(false)
}
