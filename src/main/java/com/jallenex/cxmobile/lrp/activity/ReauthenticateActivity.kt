/*
 * Reuses the re-sign-in screen for re-authentication. It hides the not-you link, swaps the header
 * image, and overrides the back icon, page tracking and consent handling.
 */
package com.jallenex.cxmobile.lrp.activity

import android.os.Bundle
import android.view.View
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.PageTransformers
import com.jallenex.cxmobile.lrp.viewmodel.ReauthViewHelper
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.utils.CXConsentUtils

internal class ReauthenticateActivity : ReSignInActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the helper to the inherited view model once super.onCreate has run.
        ReauthViewHelper.bind(viewModel)

        with(binding) {
            cxllNotYou.visibility = View.GONE
            imgHeader.setImageResource(R.drawable.bg_re_authenticate)
            imgIconBack.setOnClickListener(::onCloseClicked)
        }

    }

    /**
     * Left empty, so this screen records no page view.
     */
    override fun trackPage() {
    }

    /**
     * Closes only when PageTransformers reports disabled; otherwise the tap does nothing.
     */
    private fun onCloseClicked(v: View) = run {
        if (!PageTransformers.isEnabled()) {
            finish()
        }
    }

    /**
     * Instead of showing consent, sets the login type to membership-or-username and closes.
     */
    override fun showConsent(showConsentType: CXConsentUtils.ShowConsentType) {
        AuthHandler.setLoginType(
            this,
            AuthHandler.LoginType.MEMBERSHIP_OR_USERNAME
        )
        finish()
    }
}
