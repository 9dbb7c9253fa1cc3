/*
 * onCreate binds the layout to a LoginViewModel and builds the sign-in flow as a chain of LiveData
 * observers. Once loginSuccess becomes true, the profile is loaded; once a profile arrives,
 * LoginScreens.continueAfterLogin moves on with no social platform and closes the sign-in screens.
 * Errors posted by the view model appear through showError. The forgot links pass along whatever
 * membership number is in the field at that moment, so a partly typed number goes too.
 */
package com.am.amlmobile.login.login.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.am.R
import com.am.amlmobile.BaseActivity
import com.am.amlmobile.databinding.FragmentNativeLoginBinding
import com.am.amlmobile.login.social.LoginViewModel

/**
 * Sign-in with membership number and password. The button is enabled once both fields hold text;
 * a wrong password or an unreachable server shows its message, and a signed-in member goes on to
 * the KR consent or the home screen.
 */
class NativeLoginActivity : BaseActivity() {

    private lateinit var binding: FragmentNativeLoginBinding
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_native_login)
        // Keyed to this activity, so the view model and its LiveData values survive a
        // configuration change.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // Without a lifecycle owner, the layout's LiveData bindings, such as the button's enabled
        // state, would never update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.setOnBackClickListener { finish() }

        binding.imChangePWInputType.setOnClickListener { viewModel.togglePasswordHidden() }
        // Type 1 is the membership-number recovery and type 0 is the password reset; the number is
        // read when the link is clicked.
        binding.tvForgotUserName.setOnClickListener { LoginScreens.openForgotLoginDetail(this, 1, binding.etMembership.text.toString()) }
        binding.tvForgorPassword.setOnClickListener { LoginScreens.openForgotLoginDetail(this, 0, binding.etMembership.text.toString()) }

        LoginScreens.bindLoading(this, this, viewModel)
        LoginScreens.bindPasswordEye(this, viewModel, binding.etPassword)
        viewModel.showErrorMessage.observe(this) { message -> message?.let { showError(it) } }
        // A null or false value does nothing; only true starts the profile load.
        viewModel.loginSuccess.observe(this) { success -> if (success == true) viewModel.loadMemberProfile() }
        // A null profile is ignored, so only a loaded profile leaves this screen.
        viewModel.memberProfile.observe(this) { profile ->
            profile?.let { LoginScreens.continueAfterLogin(this, it, null) }
        }
    }

    companion object {
        /**
         * Lets Java callers write NativeLoginActivity.startActivity(context) without going through
         * Companion.
         */
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NativeLoginActivity::class.java))
        }
    }
}
