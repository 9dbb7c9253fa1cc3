/*
 * Shows a bottom sheet that cannot be cancelled and lets a user whose session has expired sign in
 * again. The user can tap the login button, which opens RefreshTokenActivity, or one of four
 * social buttons handled through AuthHandler. The member id given to newInstance is read from the
 * arguments in onActivityCreated. A social sign-in that succeeds ends in checkMemberId, which
 * compares that id with the user id in the stored auth state. The RefreshTokenActivity path
 * instead treats result code 1 as success. Social flows report back through loginCallback or
 * socialNativeLoginCallback, which lead into handleLoginSuccess or handleLoginFailure.
 */
package com.am.amlmobile.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.am.R
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.InlineNotificationActivity
import com.am.amlmobile.analytics.AnalyticsEventBuilder
import com.am.amlmobile.analytics.AnalyticsTracker
import com.am.amlmobile.api.LoyaltyService
import com.am.amlmobile.api.BaseApiService
import com.am.amlmobile.customwidgets.loadingindicator.LoadingDialog
import com.am.amlmobile.login.login.activities.RefreshTokenActivity
import com.am.amlmobile.login.models.LoginResult
import com.am.amlmobile.login.models.UserPreferences
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.mlc2.MLCError
import com.am.amlmobile.mlc2.exception.MemberIdNotMatchException
import com.am.amlmobile.settings.Language
import com.am.amlmobile.util.OtaMessageLookup
import com.am.amlmobile.util.preferences.PreferencesUtils
import com.jallenex.cxauthsdk.auth.getUserId
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2
import com.jallenex.cxauthsdk.exceptions.NoNetworkException
import com.jallenex.cxauthsdk.handler.AuthHandler
import com.jallenex.cxauthsdk.view.SocialLoginButtonSet
import com.crashlytics.android.Crashlytics
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionExpireBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Inject
    internal lateinit var loginManager: LoginManager

    private lateinit var language: Language
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Null until onActivityCreated reads it from the arguments, and reset to null in onDismiss.
     * While it is null, goToRefreshToken and authSuccessWithNoLinkage return without doing
     * anything.
     */
    private var originalMemberId: String? = null
    /**
     * Set only by newInstance and not stored in the arguments. When it is null, every
     * onRenewSuccess or onRenewFail call below does nothing because of the ?. operator.
     */
    private var callback: LoginManager.RenewLoginSessionCallback? = null

    /**
     * Button type of the last social button tapped, or -1 when none has been tapped since the
     * sheet opened or was dismissed. getMemberIdNotMatchExceptionMessage turns it into an app
     * name.
     */
    private var selectedSocialPlatform = -1

    /**
     * A fresh id is taken at the start of each social login and attached as correlationId to the
     * error that handleLoginFailure logs. It stays null until a social login starts.
     */
    private var traceId: String? = null

    @Inject
    internal lateinit var amsApiClient: LoyaltyService

    /**
     * Used by the LinkedIn and Twitter flows. A cancel only hides the loader, so the sheet stays
     * open for another try.
     */
    private val loginCallback = object : AuthHandler.OpenIdLoginCallback {
        override fun onSuccess() {
            handleLoginSuccess()
        }

        override fun onCancel() {
            hideLoading()
        }

        override fun onError(exception: Exception?) {
            handleLoginFailure(exception)
        }
    }

    /**
     * Used by the Facebook and WeChat flows. Unlike loginCallback, it has a separate outcome for a
     * social account with no linked member. That case goes to RefreshTokenActivity with the
     * channel and the auth response.
     */
    private val socialNativeLoginCallback = object : AuthHandler.SocialLoginCallback {
        override fun authSuccess(socialChannel: String) {
            handleLoginSuccess()
        }

        override fun authSuccessWithNoLinkage(authResponse: SocialAuthResponseV2?, socialChannel: String) {
            hideLoading()
            context ?: return
            originalMemberId ?: return
            goToRefreshToken(socialChannel, authResponse)
        }

        override fun onCancel() {
            hideLoading()
        }

        override fun onError(exception: Exception?) {
            handleLoginFailure(exception)
        }
    }

    companion object {

        /**
         * The member id is kept in the arguments bundle, so a recreated sheet still has it. The
         * callback is held in a field; the instance is retained across configuration changes.
         */
        @JvmStatic
        fun newInstance(memberId: String?, callback: LoginManager.RenewLoginSessionCallback): SessionExpireBottomSheetDialogFragment {
            val instance = SessionExpireBottomSheetDialogFragment()
            // Uses the same MEMBER_ID key that onActivityCreated reads. A null member id is stored
            // as null, and goToRefreshToken then refuses to start.
            instance.arguments = Bundle().apply { putString("MEMBER_ID", memberId) }
            instance.callback = callback
            return instance
        }
    }

    /**
     * Passes no platform and no auth response, so RefreshTokenActivity receives only the member
     * id.
     */
    private fun mlc2Login() {
        goToRefreshToken(null, null)
    }

    private fun goToRefreshToken(socialPlatform: String?, authResponse: SocialAuthResponseV2?) {
        context ?: return
        originalMemberId ?: return
        val intent = Intent(context, RefreshTokenActivity::class.java).apply {
            putExtra("MEMBER_ID", originalMemberId!!)
            socialPlatform?.let { putExtra("SOCIAL_LOGIN_PLATFORM", socialPlatform) }
            authResponse?.let { putExtra("AUTH_RESPONSE_DATA", authResponse) }
        }
        // Request code 1; onActivityResult checks only the result code, not this request code.
        startActivityForResult(intent, 1)
    }

    /**
     * Takes the user id from the auth state the SDK now holds; a null auth state gives a null id.
     * On a match it reports success and dismisses the sheet. On a mismatch the sheet stays open
     * and the exception message names the last social app tapped, or is null when that was none.
     */
    private fun checkMemberId() {
        context?.let {
            val authState = AuthHandler.getAuthState(it)
            val memberId = authState?.getUserId()
            if (memberId == originalMemberId) {
                callback?.onRenewSuccess()
                hideLoading()
                dismiss()
            } else {
                var exception: MemberIdNotMatchException
                getMemberIdNotMatchExceptionMessage(selectedSocialPlatform).let { message ->
                    exception = MemberIdNotMatchException(message)
                }
                hideLoading()
                callback?.onRenewFail(exception)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity!!.application as AMLApplication).component.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_session_expire_dialog, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 counts as a renewed session. Any other result, including a cancel,
        // leaves the sheet open and calls no callback.
        if (resultCode == 1) {
            hideLoading()
            dismiss()
            callback?.onRenewSuccess()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The language, the loading dialog and the member id are all set here, so the click
        // handlers, the login callbacks and showLoading/hideLoading depend on this method having
        // run.
        originalMemberId = arguments?.getString("MEMBER_ID")
        language = PreferencesUtils.getLanguage()
        loadingDialog = LoadingDialog(context)
        // Back presses and outside taps cannot close the sheet. The code here dismisses it only
        // after a confirmed renewal.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)

        val loginLabelTextView = requireView().requireViewById<TextView>(R.id.loginButton)
        loginLabelTextView.setOnClickListener {
            mlc2Login()
        }

        val socialLoginButtonSet: SocialLoginButtonSet = requireView().requireViewById<SocialLoginButtonSet>(R.id.social_login_button_set)
        socialLoginButtonSet.setOnButtonClickListener(object : SocialLoginButtonSet.OnButtonClickListener {
            override fun onButtonClick(buttonType: Int) {
                // Stored before the when so that a later member-id mismatch can name the app.
                // Values outside 0 to 3 are stored too, but they start no login.
                selectedSocialPlatform = buttonType

                // Each branch starts its login and yields the label sent to analytics. An unknown
                // type yields an empty label, and the event is still tracked.
                val socialPlatform = when (buttonType) {
                    0 -> {
                        showLoading()
                        facebookLogin()
                        "facebook"
                    }
                    1 -> {
                        showLoading()
                        linkedInLogin()
                        "linkedin"
                    }
                    2 -> {
                        showLoading()
                        twitterLogin()
                        "twitter"
                    }
                    3 -> {
                        showLoading()
                        weChatLogin()
                        "wechat"
                    }
                    else -> ""
                }

                val eventBuilder: AnalyticsEventBuilder = AnalyticsEventBuilder.forScreen(context)
                eventBuilder.setEventCategory("SocialLogin")
                eventBuilder.setEventAction("Renew Session")
                eventBuilder.setEventLabel(socialPlatform)
                AnalyticsTracker.getInstance().trackEvent(eventBuilder)
            }
        })

        val logoutButton = requireView().requireViewById<TextView>(R.id.tv_logout_button)
        // Does not dismiss the sheet. It shows the loader and reports a failure with a null
        // exception, leaving the next step to the caller.
        logoutButton.setOnClickListener {
            showLoading()
            callback?.onRenewFail(null)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clears the state so a reopened sheet does not reuse the old platform or member id.
        selectedSocialPlatform = -1
        originalMemberId = null
    }

    /**
     * Returns null for any platform outside 0 to 3, such as -1 when no social button was tapped.
     * MemberIdNotMatchException then carries no message.
     */
    private fun getMemberIdNotMatchExceptionMessage(socialPlatform: Int): String? {
        val socialApp: String? = when (socialPlatform) {
            0 -> {
                getString(R.string.social_app_facebook)
            }
            1 -> {
                getString(R.string.social_app_linkedin)
            }
            2 -> {
                getString(R.string.social_app_twitter)
            }
            3 -> {
                getString(R.string.social_app_wechat)
            }
            else -> null
        }

        return if (socialApp != null) {
            // Fills the [socialApp] placeholder in the localized text. For example, platform 0
            // puts the social_app_facebook string in its place.
            val message = getString(R.string.login_binded_other_account).replace("[socialApp]", socialApp)
            message
        } else {
            null
        }
    }

    /**
     * Two kinds of failure are shown to the user and stop here without calling the callback:
     * AuthorizationException codes that map to a message key, and NoNetworkException. Every other
     * failure is logged and reported through onRenewFail.
     */
    private fun handleLoginFailure(exception: Exception?) {
        hideLoading()

        var ex = exception
        var messageKey: String? = null

        if (ex is AuthorizationException) {
            when (ex.error) {
                "2001", "2007" -> {
                    messageKey = "login_form_error_inactivated_account"
                }
                "2006", "2009" -> {
                    messageKey = "login_form_error_account_locked_1"
                }
            }

            // An AuthorizationException whose code has no key falls through to the reporting
            // below. A mapped code returns even when context is null, so in that case nothing is
            // shown.
            messageKey?.let { key ->
                context?.let {
                    val message = OtaMessageLookup.getMessage(context, language.localeCode, key)
                    InlineNotificationActivity.startActivity(it, "", "", message, true, false, false)
                }

                return
            }
        } else if (ex is NoNetworkException) {
            context?.let {
                InlineNotificationActivity.startActivity(it, "", "", getString(R.string.alert_login_network_error), true, false, false)
            }

            return
        }

        // Code 1201 becomes a MemberIdNotMatchException naming the last social app. The caller
        // then receives the same type as a mismatch found by checkMemberId.
        if (ex is AuthorizationException) {
            when (ex.error) {
                "1201" -> {
                    ex = MemberIdNotMatchException(getMemberIdNotMatchExceptionMessage(selectedSocialPlatform))
                }
            }
        }

        // Each non-null exception is logged to Crashlytics with the trace id. A null exception is
        // only passed on to the callback.
        ex?.let {
            val mlcError = MLCError().apply {
                errorMessage = it.message
                correlationId = traceId
            }

            Crashlytics.log(Log.ERROR, "MLC_LOGIN_ERROR", mlcError.message)
            Crashlytics.logException(mlcError)
        }

        // The sheet is not dismissed on failure, so the user can try again.
        callback?.onRenewFail(ex)
    }

    private fun facebookLogin() {
        val parameters = HashMap<String, String>()
        parameters["lang"] = language.localeCode
        // A new trace id is taken for each attempt. The !! throws if getTraceId returns null.
        traceId = BaseApiService.getTraceId(context)
        showLoading()
        AuthHandler.facebooLoginV2(socialNativeLoginCallback, this, traceId!!, parameters)
    }

    private fun twitterLogin() {
        val parameters = HashMap<String, String>()
        parameters["lang"] = language.localeCode
        traceId = BaseApiService.getTraceId(context)
        // Twitter uses loginCallback, so success arrives through onSuccess rather than
        // authSuccess.
        AuthHandler.twitterLogin(loginCallback, this, traceId!!, parameters)
    }

    private fun linkedInLogin() {
        val parameters = HashMap<String, String>()
        parameters["lang"] = language.localeCode
        traceId = BaseApiService.getTraceId(context)
        AuthHandler.linkedInLogin(loginCallback, this, traceId!!, parameters)
    }

    private fun weChatLogin() {
        val parameters = HashMap<String, String>()
        parameters["lang"] = language.localeCode
        traceId = BaseApiService.getTraceId(context)
        AuthHandler.wechatLoginV2(socialNativeLoginCallback, this, traceId!!, parameters)
    }

    private fun handleLoginSuccess() {
        context?.let {
            val authState = AuthHandler.getAuthState(it)
            if (authState != null) {
                // The autoLinkIndicator parameter of the last authorization response chooses the
                // path. The !! throws if the auth state holds no such response.
                val socialFlag = authState.lastAuthorizationResponse!!.additionalParameters["autoLinkIndicator"]

                // An empty or absent flag means no automatic linkage, so the member is checked at
                // once.
                if (TextUtils.isEmpty(socialFlag)) {
                    checkMemberId()
                } else {
                    // The social account was linked automatically: notify the server, then verify the member
                    val userPreferences = UserPreferences()
                    userPreferences.socialChannel = socialFlag
                    val lang = PreferencesUtils.getLanguage()
                    userPreferences.language = lang.localeCode

                    // Both outcomes go to checkMemberId, so a failed notification does not block
                    // the renewal check.
                    val callback = object : Callback<LoginResult> {
                        override fun onResponse(call: Call<LoginResult>, response: Response<LoginResult>) {
                            checkMemberId()
                        }

                        override fun onFailure(call: Call<LoginResult>, t: Throwable) {
                            checkMemberId()
                        }
                    }

                    // Sends the current access token as a Bearer header, together with the user id
                    // from the same auth state.
                    amsApiClient.sendSocialLinkageNotification(callback, authState.getUserId(), "Bearer ${authState.accessToken}", userPreferences)
                }
            }
        }
    }

    /**
     * Needs loadingDialog from onActivityCreated; the lateinit property throws if it is used
     * before then.
     */
    private fun showLoading() {
        loadingDialog.show()
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }
}
