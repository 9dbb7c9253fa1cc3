package com.jallenex.cxmobile.lrp.utils.extension

import androidx.lifecycle.LifecycleOwner
import com.jallenex.centricloginauth.journey.CxJourney
import com.jallenex.cxmobile.lrp.activity.BaseComposeActivity
import com.jallenex.cxmobile.lrp.utils.DialogUtils
import com.jallenex.cxmobile.lrp.viewmodel.FlowActionViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings
import statusmessage.DialogData

/**
 * Binds a flow view model's journey side to its screen while owner lives: the loading overlay
 * follows progressVisible, and each message of the journey's pages is shown once (a refused
 * answer as the screen's error message; a message that waits for the member's answer as a dialog
 * whose buttons answer it).
 */
fun FlowActionViewModel.bind(activity: BaseComposeActivity<*>, owner: LifecycleOwner) {
    progressVisible.observe(owner) { visible -> activity.setLoading(visible == true) }
    stageMessage.observe(owner) { event ->
        event ?: return@observe
        stageMessage.value = null
        val message = event.message
        val text = message.text?.takeIf { it.isNotBlank() } ?: CxJourney.resolveErrorMessage(activity, message.code)
        val onUserInteraction = event.onUserInteraction
        if (onUserInteraction == null) {
            activity.show(text, StatusMessageType.ERROR)
        } else {
            activity.showDialog(
                DialogData(
                    content = text,
                    primaryButton = LocalizedStrings.get("ccsi.common.genericErrorPopup.close"),
                    primaryAction = { onUserInteraction(DialogUtils.UserInteraction.PRIMARY) }
                )
            )
        }
    }
}
