/*
 * Reports a failed save by formatting the possibly null error text with ErrorMessageFormatter. The
 * result is set as an error-type message on the shared view model's statusMessageEvent.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageFormatter
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import message.StatusMessage
import event.Event

private class SaveErrorAction2(
    private val flowActionViewModel: FlowActionViewModel
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        flowActionViewModel.statusMessageEvent.value = Event(
            StatusMessage(
                ErrorMessageFormatter.format(errorMessage),
                StatusMessageType.ERROR
            )
        )
    }
}
