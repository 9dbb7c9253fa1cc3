/*
 * Shows a screen where a back press does nothing and a click forwarded by the view model opens a
 * confirmation dialog. Choosing to leave logs a sign-out and routes to home. Choosing to stay only
 * dismisses the dialog.
 */
package com.jallenex.cxmobile.lrp.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jallenex.cxmobile.lrp.utils.KibanaLoggingHelper
import com.jallenex.cxmobile.lrp.viewmodel.TransitionViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.mobile.uicomponent.CxBlurDialog
import localization.LocalizedStrings

class TransitionActivity : BaseViewModelActivity<TransitionViewModel>() {

    /**
     * Created lazily by the activity-scoped viewModels delegate. getViewModel hands out this same
     * instance.
     */
    private val mViewModel: TransitionViewModel by viewModels()

    override val viewModel: TransitionViewModel
        get() = mViewModel

    override fun onBackPressed() {
        // back navigation is disabled on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is handed to the view model, so the dialog opens whenever the view model
        // invokes it, passing the clicked view.
        viewModel.setOnClickListener { view -> showSignUpDialog(view) }
    }

    private fun showSignUpDialog(@Suppress("SameParameterValue") view: View) {
        // Puts a black blur at opacity 40 behind the dialog. The title, message and both button
        // labels are looked up from LocalizedStrings keys.
        CxBlurDialog(this)
            .setBlurColor(Color.BLACK)
            .setBlurOpacity(40)
            .setTitle(LocalizedStrings.getString("newSignUp.transition.popup.header"))
            .setContent(LocalizedStrings.getString("newSignUp.transition.popup.message"))
            .setPrimaryBtnStr(LocalizedStrings.getString("newSignUp.transition.popup.leaveCTA"))
            .setSecondaryBtnStr(LocalizedStrings.getString("newSignUp.transition.popup.backCTA"))
            .setDialogListener(object : CxBlurDialog.CxBlurDialogListener {
                override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    // The sign-out is logged with the transition-first-sign-in cause before
                    // navigating home.
                    KibanaLoggingHelper.logSignOut(application, false, KibanaLoggingHelper.SignOutTriggerCauses.TRANSITION_FIRST_SIGNIN_VIEW)
                    (Router.routerTo(HomeRoute::class.java) as HomeRoute)
                        .navigate(application, true)
                }

                // Only closes the dialog, so the user stays on this screen.
                override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
                    cxBlurDialog.dismiss()
                }
            })
            .show()
    }
}
