package com.jallenex.cxmobile.lrp.common

import androidx.fragment.app.Fragment
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback
import dialog.ErrorDialogModel
import statusmessage.DialogData

/**
 * A screen that shows a flow's status messages (a snackbar of a type), its dialogs, and takes the
 * message away again. show and showStatusMessage are a message without links.
 */
interface StatusMessages {
    fun showToast(message: String?, statusType: StatusMessageType, hyperLinkListener: BasicHyperlinkCallback?)

    fun showDialog(dialogData: DialogData)

    /** An error dialog: its one button closes it, then does what the model says. */
    fun showDialog(errorDialog: ErrorDialogModel) =
        showDialog(DialogData(errorDialog.title, errorDialog.message, errorDialog.primaryButton, primaryAction = errorDialog.onPrimaryClick))

    fun dismissStatusMessage()

    fun show(message: String?, statusType: StatusMessageType) = showToast(message, statusType, null)

    fun showStatusMessage(message: String?, statusType: StatusMessageType) = show(message, statusType)

    /** Shows a message on the fragment's screen, when that screen shows status messages. */
    object StatusMessageDisplay {
        @JvmStatic
        fun show(fragment: Fragment, message: String?, statusType: StatusMessageType) {
            (fragment.activity as? StatusMessages)?.show(message, statusType)
        }
    }
}
