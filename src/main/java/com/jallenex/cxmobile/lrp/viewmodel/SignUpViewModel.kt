package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.jallenex.cxmobile.lrp.core.LRPFlowManager

/**
 * The sign-up screen's state: the step shown (1 for the first page; the image pager and progress
 * bar follow it), whether it is the first step, and the page's title, shown below the bar.
 */
class SignUpViewModel(application: Application) : AndroidViewModel(application) {

    /** A title and whether it shows above the bar (in the collapsed toolbar) rather than below it. */
    data class TitleState(val title: String?, val isShowAbove: Boolean)

    val currentStep = MutableLiveData<Int>()
    val isFirstStep = MutableLiveData(true)
    val titleText = MutableLiveData<String?>()
    val titleState: LiveData<TitleState> = titleText.map { TitleState(it, false) }

    private val pageCount = MutableLiveData(LRPFlowManager.getSectionCount())

    fun getPageCount(): LiveData<Int> = pageCount
}
