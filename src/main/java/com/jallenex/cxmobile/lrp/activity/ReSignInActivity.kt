/*
 * Lets a remembered member sign in again with only a password, and offers routes to full sign-in,
 * password reset, one-time-password sign-in or sign-out. onCreate binds the layout to
 * ReSignInViewModel, wires the listeners and builds the greeting. If no member number can be
 * found, it goes straight to SignInActivity and finishes. A valid password goes through a network
 * check, then signIn runs the view model call off the main thread and returns to the main thread
 * with refreshUI. Success passes to the consent flow, and failure shows an error status message.
 * The found member number is kept in userId, which setupGreeting sets before any sign-in can read
 * it.
 */
package com.jallenex.cxmobile.lrp.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ActivityResignInBinding
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.ApiErrorMessageBuilder
import com.jallenex.cxmobile.lrp.utils.ConsentFlowLauncher
import com.jallenex.cxmobile.lrp.utils.ConsentTypeResolver
import com.jallenex.cxmobile.lrp.utils.KibanaLoggingHelper
import com.jallenex.cxmobile.lrp.utils.NameFormatter
import com.jallenex.cxmobile.lrp.utils.PageTransformers
import com.jallenex.cxmobile.lrp.utils.extension.configure
import com.jallenex.cxmobile.lrp.viewmodel.ReSignInViewModel
import com.jallenex.cxmobile.router.HomeRoute
import com.jallenex.cxmobile.router.Router
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.utils.AuthStateUtils
import com.jallenex.lrploginauth.utils.CXConsentUtils
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.jallenex.mobile.uicomponent.CxBlurDialog
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink
import com.jallenex.mobile.uicomponent.lrp.network.LrpNetworkUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.samskivert.mustache.Mustache
import network.NetworkDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import localization.LocalizedStrings
import kotlinx.coroutines.CoroutineDispatcher
import java.util.HashMap

open class ReSignInActivity : BaseLrpActivity() {
    companion object {
        const val INTENT_TAG_MEMBER_INFO = "memberInfo"
        const val DEEP_LINK_FORM = "deepLinkForm"
        const val IS_CONTINUES_DEEP_LINK_FLOW = "isContinuesDeepLinkFlow"
        const val KEY_IS_BIOMETRIC_FAIL = "KEY_IS_BIOMETRIC_FAIL"
        /**
         * Opacity given to CxBlurDialog for the stay-signed-in popup's black blur.
         */
        private const val BLUR_OPACITY = 40
        const val TAG = "ReSignInActivity"
    }
    /**
     * One loading view is shared by signIn, refreshUI and the consent failure callback, so
     * whichever runs last can dismiss the dialog that signIn opened.
     */
    private val cxLoadingView = CXLoadingView()
    lateinit var binding: ActivityResignInBinding
    val viewModel: ReSignInViewModel by viewModels()
    /**
     * Set only by setupGreeting when a non-blank member number is found; signIn sends an empty
     * string if it is still null.
     */
    private var userId: String? = null
    private var isSignInFailToGuest = false
    override fun onBackPressed() {
        // Back press is ignored; the back icon handles leaving this screen.
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate runs, so the base class already holds this value during
        // its own onCreate.
        genericTaggingToggle = false
        overridePendingTransition(
            R.anim.slide_right_in,
            R.anim.no_animation,
        )
        super.onCreate(savedInstanceState)

        // Setting lifecycleOwner lets the layout follow changes to viewModel.title, message2 and
        // password without any manual view updates.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resign_in)
        binding.lifecycleOwner = this@ReSignInActivity
        binding.viewModel = viewModel
        window.configure()

        // setupGreeting can start SignInActivity and finish this screen, but the listeners and
        // page tracking have already been set up by then.
        setupListeners()
        setupGreeting()
        trackPage()
    }
    private fun setupListeners() {
        // The password field wraps an inner text view; only an EditText found under that id gets
        // configure(), and any other view type is skipped.
        binding.cxtPassword.findViewById<View>(com.jallenex.mobile.uicomponent.R.id.cetLrpTextField)?.let {
            when (it) {
                is EditText -> it.configure()
            }
        }

        binding.imgIconBack.setOnClickListener { onBackClick(it) }

        binding.ctaSignIn.setOnClickListener { validateAndSignIn(it) }

        binding.cxllNotYou.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                // Ignoring taps while a page transition runs stops a second activity from being
                // started on top of the first.
                if (PageTransformers.isTransitioning()) return
                startActivity(Intent(this@ReSignInActivity, SignInActivity::class.java))
            }
        }

        binding.cxllForgotPassword.cxLrpLinkOnClickListener = object : CXLrpLink.CXLrpLinkClickInterface {
            override fun onClick(view: View) {
                startActivity(Intent(this@ReSignInActivity, CCSIResetPasswordActivity::class.java))
            }
        }

        // A function reference is used here, so onSignInWithOtpClick receives the clicked view
        // like the other handlers.
        binding.ctaSignInWithOtp.setOnclickListener(::onSignInWithOtpClick)
    }
    private fun setupGreeting() {
        val lrpUserInfo = LrpMemberAccountDetailProvider.getCachedAccountDetail(this)
        val authState = AuthHandler.getAuthState(this)
        // The member number comes from the stored account detail first, then from the auth state,
        // and is an empty string when neither has one.
        val userName = lrpUserInfo?.profile?.customerRecord?.memberNumber
            ?: authState?.let {
                AuthStateUtils.getMemberNumber(it) ?: ""
            } ?: ""

        // A caller can set this extra after a failed biometric attempt to show an extra
        // explanatory line.
        if (intent.getBooleanExtra(KEY_IS_BIOMETRIC_FAIL, false)) {
            viewModel.mMessage2.value = LocalizedStrings.getString(
                "lrp.biometricfail.resignin.message"
            )
        }
        if (userName.isNotBlank()) {
            userId = userName
            // The localized title is a Mustache template filled with customername.
            // defaultValue("") makes any other placeholder render empty instead of failing. With
            // no account detail, customername is "" and the title is just the trimmed template
            // text.
            val title = Mustache.compiler().defaultValue("").compile(LocalizedStrings.getString(
                "lrp.staysignin.title")
            ).execute(HashMap<String, String>().apply {
                put(
                    "customername",
                    (lrpUserInfo?.let {
                        NameFormatter.format(
                            it.profile?.customerRecord?.memberName?.title, "", it.profile?.customerRecord?.memberName?.familyName
                        )
                    } ?: "").trim { it <= ' ' }.toString()
                )
            })
            viewModel.mTitle.value = title.trim { it <= ' ' }
        } else {
            startActivity(Intent(this, SignInActivity::class.java))
            finish()
        }
    }

    private fun validateAndSignIn(view: View) {
        // validatePassword returns a match flag together with a message; on a mismatch the field
        // shows that message and an error animation, and no request is sent.
        val passwordValidation = viewModel.checkPassword(binding.cxtPassword.textFieldInputText)
        if (!passwordValidation.isMatch) {
            binding.cxtPassword.setTextFieldNotifyMessage(passwordValidation.errorMessage)
            binding.cxtPassword.setTextFieldErrorWithAnimation(true)
        } else {
            with(LrpNetworkUtils) {
                this@ReSignInActivity.callServiceWithNetworkChecking(
                    networkConfig = NetworkDispatchers.get(),
                    callServiceBusinessAction = {
                        viewModel.mPassword.value = ""
                    },
                    businessAction = {
                        signIn()
                    },
                )
            }
        }
    }

    private fun onSignInWithOtpClick(view: View?) {
        val accountDetail = LrpMemberAccountDetailProvider.getCachedAccountDetail(this)
        // Only the first mobile phone record is used. A missing record gives an empty country code
        // and number, and isLoginMobile is false.
        val loginMobileInfo = accountDetail?.profile?.customerMobilePhoneInfo?.customerMobilePhoneRecord?.firstOrNull()
        val (countryCode, phoneNumber) = (loginMobileInfo?.pureCountryCode ?: "") to (loginMobileInfo?.purePhoneNumber ?: "")
        val isVerified = loginMobileInfo?.loginMobileIndicator ?: false

        TealiumTracker.getInstance().trackButtonClick(
          "SIGN_IN_WITH_OTP_BTN",
          "SIGN_IN_WITH_ONE_TIME_PASSWORD"
        )

        with(LrpNetworkUtils) {
            this@ReSignInActivity.callServiceWithNetworkChecking(
              networkConfig = NetworkDispatchers.get(),
              callServiceBusinessAction = {},
              businessAction = {
                  startActivity(
                      SignInActivity.createIntent(
                          this@ReSignInActivity,
                          isMobileVerified = isVerified,
                          countryCode = countryCode,
                          phoneNumber = phoneNumber
                      )
                  )
              }
            )
        }
    }

    // Signs in on the given dispatcher and reports the result on the main thread
    private fun signIn(dispatchers: CoroutineDispatcher = Dispatchers.IO) {
        cxLoadingView.getLrpLoadingDialog(
            this,
            binding.rlLoadingHolder
        )
        val activity = this
        // The coroutine runs on the given dispatcher, IO by default, and switches to Main for
        // every UI update, in both the success and the failure branch.
        lifecycleScope.launch(dispatchers) {
            try {
                viewModel.signInWithMemberNumber(activity, userId ?: "", binding.cxtPassword.textFieldInputText)
                withContext(Dispatchers.Main) {
                    // On success the loading dialog stays open, because the consent flow follows
                    // next; its failure callback is what dismisses the dialog.
                    val consentType = ConsentTypeResolver.resolveConsentType(activity)
                    refreshUI(true, null, consentType)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    cxLoadingView.dismissLrpLoading()
                    refreshUI(false, e)
                }
            }
        }
    }

    // Show generic or API-specific sign-in error message
    open fun onNativeSignInFail(
        exception: APIServiceFailedModel? = null
    ) {
        // An API failure model gives a message combined from its cx and core error texts; without
        // one, a generic cannot-sign-in string is shown.
        val message = exception?.let {
            val cx = ApiErrorMessageBuilder.getCxErrorMessage(it)
            val core = ApiErrorMessageBuilder.getCoreErrorMessage(it)
            ApiErrorMessageBuilder.combineMessages(cx, core)
        } ?: LocalizedStrings.getString(
            "general.biometric.cantSignIn",
        )

        showStatusMessage(
            message,
            StatusMessageType.ERROR,
        )
    }

    /**
     * Carries the service failure model, so that refreshUI can tell an API error apart from any
     * other exception.
     */
    class SignInException(val serviceFailedModel: APIServiceFailedModel) : Exception()

    /**
     * Failure always clears the password and dismisses loading. Only a SignInException passes its
     * model on to onNativeSignInFail; any other exception gets the generic message.
     */
    private fun refreshUI(
            isSuccess: Boolean,
            error: Exception? = null,
            consentType: CXConsentUtils.ShowConsentType = CXConsentUtils.ShowConsentType.NONE
    ) {
        if (isSuccess) {
            showConsent(consentType)
        } else {
            viewModel.mPassword.value = ""
            cxLoadingView.dismissLrpLoading()
            if (error != null && error is SignInException) {
                onNativeSignInFail(error.serviceFailedModel)
            } else {
                onNativeSignInFail()
            }
        }
    }


    private fun onBackClick(view: View) {
        if (PageTransformers.isTransitioning()) return
        showStaySignedInPopup()
    }

    /**
     * The popup cannot be closed by tapping outside it, so the user must choose sign out or
     * cancel.
     */
    private fun showStaySignedInPopup() {
        CxBlurDialog(this).setBlurColor(Color.BLACK).setBlurOpacity(BLUR_OPACITY)
            .setTitle(LocalizedStrings.getString("lrp.staysignin.popup.title"))
            .setContent(LocalizedStrings.getString("lrp.staysignin.popup.message"))
            .setPrimaryBtnStr(LocalizedStrings.getString("lrp.staysignin.popup.signout"))
            .setPrimaryBtnTheme("LRPRed")
            .setSecondaryBtnStr(LocalizedStrings.getString("lrp.staysignin.popup.cancel"))
            .setCanCancelOutside(false).setDialogListener(dialogListener).show()
    }

    // Signs out and returns to home on confirm; cancel only closes the dialog
    private val dialogListener = object : CxBlurDialog.CxBlurDialogListener {
        override fun onPrimaryButtonClick(cxBlurDialog: CxBlurDialog) {
            // Sign-out is logged with the session-expired cause before the app navigates to the
            // home route.
            KibanaLoggingHelper.logSignOut(application,true,KibanaLoggingHelper.SignOutTriggerCauses.SESSION_EXPIRED, )
            Router.routerTo(HomeRoute::class.java)
                .navigateToHome(
                    this@ReSignInActivity,
                    true
                )
        }

        override fun onSecondaryButtonClick(cxBlurDialog: CxBlurDialog) {
            cxBlurDialog.dismiss()
        }
    }


    override fun trackPage() {
        // The screen name is built from the tracker's locale, so a locale of "en" gives
        // "en/MEMBER/SIGNIN/RELOGIN" under the MEMBER section.
        TealiumTracker.getInstance().trackScreen(this@ReSignInActivity, String.format("%s/MEMBER/SIGNIN/%s", TealiumTracker.getInstance().locale, "RELOGIN"), "MEMBER")
    }

    /**
     * The consent flow starts as an existing user with the type resolved after sign-in. On failure
     * it clears the password, shows the API error and dismisses both loading dialogs.
     */
    open fun showConsent(consentType : CXConsentUtils.ShowConsentType) {
      ConsentFlowLauncher.launch(
            activity = this,
            isExistingUser = true,
            consentType = consentType,
            onConsentFailed = { error : APIServiceFailedModel ->
                viewModel.mPassword.value = ""
                onNativeSignInFail(error)
                cxLoadingView.dismissLoading()
                cxLoadingView.dismissLrpLoading()
                }
          )
    }
}
