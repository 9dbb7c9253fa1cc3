/*
 * Handles the two buttons of a CxBlurDialog shown over a TransitionActivity: the primary button
 * logs a sign-out event and then navigates through RouterService with the activity's application,
 * while the secondary button only dismisses the dialog.
 */
package com.jallenex.cxmobile.lrp.activity

import com.jallenex.cxmobile.lrp.utils.KibanaLoggingHelper
import com.jallenex.cxmobile.router.RouterProvider
import com.jallenex.cxmobile.router.RouterService
import com.jallenex.mobile.uicomponent.CxBlurDialog

class TransitionDialogListener(private val activity: TransitionActivity) : CxBlurDialog.CxBlurDialogListener {

    override fun onPrimaryButtonClick(dialog: CxBlurDialog) {
        KibanaLoggingHelper.logSignOut(
            activity.application,
            false,
            KibanaLoggingHelper.SignOutTriggerCauses.TRANSITION_FIRST_SIGNIN_VIEW
        )
        // The router is looked up on each click rather than kept in a field.
        RouterProvider.get(RouterService::class.java)
            .navigate(activity.application, 4)
    }

    override fun onSecondaryButtonClick(dialog: CxBlurDialog) {
        dialog.dismiss()
    }
}
