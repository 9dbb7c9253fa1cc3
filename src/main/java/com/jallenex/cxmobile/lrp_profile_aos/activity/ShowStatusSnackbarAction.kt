/*
 * Builds a snackbar on the activity's root view and stores it on the activity. It then styles the
 * snackbar by status type and shows it.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlin.Unit

class ShowStatusSnackbarAction(
    private val activity: EditProfileActivity,
    private val message: String?,
    private val statusType: StatusMessageType,
) : () -> Unit {
    override fun invoke() {
        // 用 window.decorView.rootView 作为 root view
        val rootView = activity.window.decorView.rootView
        // A null message becomes empty text. The snackbar is stored first and then read back from
        // the activity for styling.
        activity.setStatusMessageUI(
            CxLrpSnackbar.make(rootView, message ?: "", 0)
        )
        activity.getStatusMessageUI().apply {
            setPromptThemBackground(statusType)
            show()
        }
    }
}
