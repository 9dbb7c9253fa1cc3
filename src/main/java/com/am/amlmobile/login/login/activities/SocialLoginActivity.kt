package com.am.amlmobile.login.login.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.am.R
import com.am.amlmobile.BaseActivity
import com.am.amlmobile.databinding.RefreshTokenBinding
import com.am.amlmobile.login.social.SocialLoginViewModel
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2

/**
 * Reached when a social sign-in found no member linked to the social account: the member signs in
 * with membership number and password, the social account is linked to the member, and the app
 * goes on as after any sign-in.
 */
class SocialLoginActivity : BaseActivity() {

    private lateinit var binding: RefreshTokenBinding
    private lateinit var viewModel: SocialLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_refresh_token)
        viewModel = ViewModelProvider(this)[SocialLoginViewModel::class.java]
        viewModel.platform = intent.getStringExtra(EXTRA_PLATFORM)
        viewModel.authResponse = intent.getParcelableExtra(EXTRA_AUTH_RESPONSE)
        viewModel.updateSocialLoginMessage()
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.setOnBackClickListener { finish() }
        binding.imChangePWInputType.setOnClickListener { viewModel.togglePasswordHidden() }
        // The form's binding only shows the number; the number typed is the one the sign-in reads.
        binding.etMembership.doAfterTextChanged { viewModel.onUserNameTextChange(it ?: "") }

        LoginScreens.bindLoading(this, this, viewModel)
        LoginScreens.bindPasswordEye(this, viewModel, binding.etPassword)
        viewModel.showErrorMessage.observe(this) { message -> message?.let { showError(it) } }
        // Signed in: link the social account first, then load the profile.
        viewModel.loginSuccess.observe(this) { success ->
            if (success == true) {
                viewModel.showLoadingIndicator.value = true
                viewModel.linkSocialAccountFromAuthResponse()
            }
        }
        viewModel.loginEvent.observe(this) { viewModel.loadMemberProfile() }
        viewModel.memberProfile.observe(this) { profile ->
            profile?.let { LoginScreens.continueAfterLogin(this, it, viewModel.platform) }
        }
    }

    companion object {
        const val EXTRA_PLATFORM = "SOCIAL_LOGIN_PLATFORM"
        const val EXTRA_AUTH_RESPONSE = "AUTH_RESPONSE_DATA"

        @JvmStatic
        fun startActivity(context: Context, socialChannel: String?, response: SocialAuthResponseV2?) {
            context.startActivity(Intent(context, SocialLoginActivity::class.java)
                    .putExtra(EXTRA_PLATFORM, socialChannel)
                    .putExtra(EXTRA_AUTH_RESPONSE, response))
        }
    }
}
