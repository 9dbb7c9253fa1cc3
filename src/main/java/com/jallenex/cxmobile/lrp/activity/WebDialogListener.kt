/*
 * Handles a CxBlurDialog's buttons over a TransitionWebActivity: the primary button navigates like
 * TransitionDialogListener but without sign-out logging, and the secondary button only dismisses
 * the dialog.
 */
package com.jallenex.cxmobile.lrp.activity

import com.jallenex.cxmobile.router.RouterProvider
import com.jallenex.cxmobile.router.RouterService
import com.jallenex.mobile.uicomponent.CxBlurDialog

class WebDialogListener(private val activity: TransitionWebActivity) : CxBlurDialog.CxBlurDialogListener {

    override fun onPrimaryButtonClick(dialog: CxBlurDialog) {
        RouterProvider.get(RouterService::class.java)
            .navigate(activity.application, 4)
    }

    override fun onSecondaryButtonClick(dialog: CxBlurDialog) {
        dialog.dismiss()
    }
}
