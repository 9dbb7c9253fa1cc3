/*
 * Shows a confirmation after a sign-up request. The email extra is stored in the view model before
 * loadInitialData, and the thank-you page view is then tracked from that address. The order in
 * onCreate matters, because trackThankYouPage reads the email that handleEmailIntent set. A
 * redirect URL or a sign-in click from the view model drives navigation.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.jallenex.centricloginauth.handler.SsoLoginHandler
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.viewmodel.RequestSuccessViewModel
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import java.util.Locale

internal class RequestSuccessActivity : BaseViewModelActivity<RequestSuccessViewModel>() {

    private val viewModelDelegate = viewModels<RequestSuccessViewModel>()
    override val viewModel: RequestSuccessViewModel
        get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleEmailIntent(intent)
        observeViewModel()

        trackThankYouPage()

    }

    /**
     * Back only hides a visible keyboard; it never finishes this screen itself.
     */
    override fun onBackPressed() {
        if (isSoftInputVisible()) {
            hideSoftInput()
        }
    }

    private fun handleEmailIntent(intent: Intent?) {
        if (intent != null) {
            intent.getStringExtra("KEY_EMAIL_ADDRESS")?.let { if (it.isNotEmpty()) viewModel.emailAddress().value = it.lowercase(Locale.ROOT) }
        }
        viewModel.loadInitialData()
    }

    private fun observeViewModel() {
        viewModel.setOnSignInClickListener(::onSignInClicked)
        with(viewModel) {
            // Empty URLs are ignored; a non-empty one opens in the web view activity with
            // SsoLoginHandler as its passkey handler.
            redirectUrl().observe(this@RequestSuccessActivity) { redirectUrl ->
                if (redirectUrl.isNotEmpty()) {
                    val intent = CxWebViewActivity.newIntent(
                        context = this@RequestSuccessActivity,
                        url = redirectUrl,
                        credentialManagerHandlerClass = SsoLoginHandler::class.java
                    )
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Starts sign-in with default extras and finishes this screen.
     */
    private fun onSignInClicked(view: View) {
        val builder: Intent = SignInActivity
            .createIntent(this)
        this.startActivity(builder)
        finish()
    }

    private fun trackThankYouPage() {
        // Only an explicit true picks the first path; null or false gives the base URL plus
        // "/MEMBER/SIGNUP/OTHER/THANK_YOU".
        val pagePath = if(TealiumTracker.getInstance().isYahooEmail(viewModel.emailAddress().value) == true) {
            String.format("%s/MEMBER/SIGNUP/%s", TealiumTracker.getInstance().baseUrl(), "YAHOO/THANK_YOU")
        } else {
            String.format("%s/MEMBER/SIGNUP/%s", TealiumTracker.getInstance().baseUrl(), "OTHER/THANK_YOU")
        }
        TealiumTracker.getInstance().trackPageView(this@RequestSuccessActivity, pagePath, "MEMBER")
    }
}
