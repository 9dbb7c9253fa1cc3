/*
 * Fills a SocialLoginViewModel from the intent extras (MEMBER_ID, platform, social auth response),
 * prefills the number field and then waits for loginSuccess. On success, the user id reported by
 * the auth SDK is compared with MEMBER_ID. If they match, a renewal with no auth response finishes
 * at once, and one with an auth response first links the social account, finishing once loginEvent
 * fires. Both paths end in renewed(). If MEMBER_ID is absent, the check is skipped, so any
 * member's sign-in counts as a renewal.
 */
package com.am.amlmobile.login.login.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.am.R
import com.am.amlmobile.BaseActivity
import com.am.amlmobile.databinding.RefreshTokenBinding
import com.am.amlmobile.login.social.SocialLoginViewModel
import com.jallenex.cxauthsdk.auth.getUserId
import com.jallenex.cxauthsdk.handler.AuthHandler

/**
 * Renews an expired session: the member whose session expired (MEMBER_ID) signs in again, with
 * the social account linked on the way when the renewal came from a social sign-in. The result is
 * RESULT_RENEWED (1) only when the same member is signed in again; a different member's sign-in
 * shows an error and leaves the screen open.
 */
class RefreshTokenActivity : BaseActivity() {

    private lateinit var binding: RefreshTokenBinding
    private lateinit var viewModel: SocialLoginViewModel
    /**
     * Holds the expected member for the whole screen; later edits to the number field do not
     * change it.
     */
    private var memberId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_refresh_token)
        viewModel = ViewModelProvider(this)[SocialLoginViewModel::class.java]
        memberId = intent.getStringExtra("MEMBER_ID")
        // Set directly because the prefill at setText runs before the text watcher is added and
        // would not reach the view model.
        viewModel.membershipNumber.value = memberId
        viewModel.platform = intent.getStringExtra(SocialLoginActivity.EXTRA_PLATFORM)
        viewModel.authResponse = intent.getParcelableExtra(SocialLoginActivity.EXTRA_AUTH_RESPONSE)
        viewModel.updateSocialLoginMessage()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.setOnBackClickListener { finish() }
        binding.imChangePWInputType.setOnClickListener { viewModel.togglePasswordHidden() }
        memberId?.let { binding.etMembership.setText(it) }
        binding.etMembership.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Keeps the view model's number in step with edits, including clearing the field,
                // which stores an empty string.
                viewModel.membershipNumber.value = s?.toString()
            }
        })

        LoginScreens.bindLoading(this, this, viewModel)
        LoginScreens.bindPasswordEye(this, viewModel, binding.etPassword)
        viewModel.showErrorMessage.observe(this) { message -> message?.let { showError(it) } }
        viewModel.loginSuccess.observe(this) { success ->
            if (success != true) return@observe
            val signedIn = AuthHandler.getAuthState(this)?.getUserId()
            // Example: MEMBER_ID "123" with the SDK reporting "456" shows the error and stays
            // open; if the SDK reports null, that also counts as a mismatch.
            if (memberId != null && signedIn != memberId) {
                showError(getString(R.string.alert_session_renew_other_member_error))
                return@observe
            }
            // An auth response means the session began with a social sign-in, so the link must
            // succeed before the screen counts as renewed.
            if (viewModel.authResponse != null) {
                viewModel.linkSocialAccountFromAuthResponse()
            } else {
                renewed()
            }
        }
        // Fires after the social link completes, and is the only way the social path reaches
        // renewed.
        viewModel.loginEvent.observe(this) { renewed() }
    }

    private fun renewed() {
        setResult(RESULT_RENEWED)
        finish()
    }

    companion object {
        /**
         * Equal to Activity.RESULT_FIRST_USER and distinct from RESULT_OK (-1) and RESULT_CANCELED
         * (0), so callers must compare against this constant.
         */
        const val RESULT_RENEWED = 1
    }
}
