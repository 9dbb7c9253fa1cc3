package com.jallenex.cxmobile.lrp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The state of a flow screen's collapsing header (the reset password screen's app bar): whether it
 * is fully collapsed or fully expanded; both are false while it moves between the two, and null
 * before the bar reported its first offset.
 */
class AppBarViewModel : ViewModel() {
    val isCollapsed = MutableLiveData<Boolean>()
    val isExpanded = MutableLiveData<Boolean>()
}
