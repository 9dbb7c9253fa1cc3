/*
 * Turns a failed save into an error status message. The raw message, which may be null, is passed
 * through ErrorMessageFormatter and posted on the shared view model's statusMessageEvent.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import com.jallenex.cxmobile.lrp_profile_aos.utils.ErrorMessageFormatter
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import statusmessage.StatusMessage
import event.Event

private class SaveErrorAction(
    private val flowActionViewModel: FlowActionViewModel
) : (String?) -> Unit {
    override fun invoke(errorMessage: String?) {
        flowActionViewModel.statusMessage.value = Event(
            StatusMessage(
                ErrorMessageFormatter.format(errorMessage),
                StatusMessageType.ERROR
            )
        )
    }
}
