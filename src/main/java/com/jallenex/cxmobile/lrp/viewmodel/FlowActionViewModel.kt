package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.core.flow.FlowState
import flowdata.FlowData

/**
 * A flow screen's view model: the page to show next (flowState, which the screen observes and
 * hands to its dispatcher), the step the flow is at, and the data the flow's pages share
 * (FlowData: what the member entered and what the server answered, carried from page to page).
 * Screens scope it to themselves, so their pages reach the same instance.
 */
open class FlowActionViewModel(application: Application) : AndroidViewModel(application) {

    val flowState = MutableLiveData<FlowState>()

    open val currentStep = MutableLiveData<Int>()

    private var data = FlowData()

    val flowData: FlowData
        get() = data

    /** Starts the flow over the given data (for example a flow continued from another screen). */
    fun setFlowData(flowData: FlowData) {
        data = flowData
    }

    fun getFlowActionData(): FlowData = data
}
