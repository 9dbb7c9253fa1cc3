/*
 * Shows the account deletion success screen. On creation it records the screen and a success event
 * with TealiumTracker and connects the view model's continue action. Continuing logs a sign-out
 * caused by the account deletion confirmation, routes to the home screen and closes this activity.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.KibanaLoggingHelper
import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionScViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router

class AccountDeletionScActivity : BaseViewModelActivity<AccountDeletionScViewModel>() {

    override val viewModel: AccountDeletionScViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TealiumTracker.instance.trackScreen(this, "ACCNT_DELETION_SUCCESS")
        TealiumTracker.instance.trackEvent("ACCOUNT_DELETION", "SUCCESS")
        viewModel.setOnContinueClickListener { handleContinueClick(it) }
    }

    private fun handleContinueClick(view: View) {
        signOutAndExit()
    }

    /**
     * Because back is ignored, the continue action is the only way to leave this screen.
     */
    override fun onBackPressed() {
        // Do nothing on back pressed
    }

    private fun signOutAndExit() {
        KibanaLoggingHelper.logSignOut(application, false, KibanaLoggingHelper.SignOutTriggerCauses.ACCOUNT_DELETION_CONFIRMATION)
        Router.routerTo(HomeRoute::class.java).navigate(this, true)
        finish()
    }

}
