package com.jallenex.cxmobile.lrp.utils.extension

import androidx.lifecycle.LifecycleOwner
import com.jallenex.cxmobile.lrp.common.StatusMessages
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.FlowActionViewModel

/**
 * Shows the flow's status messages on a screen: each message posted to the flow view model's
 * statusMessage is shown once, as a snackbar of its type, by the screen's StatusMessages, while the
 * owner is alive.
 */
fun FlowActionViewModel.bindStatusMessages(owner: LifecycleOwner, statusMessages: StatusMessages) {
    statusMessage.observe(owner) { event ->
        event?.getContentIfNotHandled()?.let { message ->
            statusMessages.showToast(message.status, message.type, null)
        }
    }
}
