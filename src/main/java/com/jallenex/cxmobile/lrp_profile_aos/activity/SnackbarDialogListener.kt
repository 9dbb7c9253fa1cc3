/*
 * Routes the blur dialog's button clicks to the actions held in DialogData. A missing primary or
 * secondary action makes that click do nothing.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.mobile.uicomponent.CxBlurDialog
import uimodel.DialogData

class SnackbarDialogListener(private val dialogData: DialogData) : CxBlurDialog.CxBlurDialogListener {
    override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
        dialogData.primaryAction?.invoke()
    }

    override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
        dialogData.secondaryAction?.invoke()
    }

    override fun onStandaloneLinkClick(cxBlurDialog: CxBlurDialog) {
        // Standalone link clicks fall through to the interface's default handling.
        super.onStandaloneLinkClick(cxBlurDialog)
    }
}
