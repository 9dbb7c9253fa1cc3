/*
 * Backs a re-sign-in screen. The init block fills the text LiveData from localized strings and
 * decides whether the user signs in by mobile, which in turn sets whether the OTP "or" section and
 * the forgot-password option are shown. The password field listener checks input against mPwdRules
 * through checkPassword when the field loses focus, and hides the error while the user edits.
 * signInWithMemberNumber turns the callback-based login request into a suspend call that returns
 * the access token or throws an exception, a SignInException when the request fails.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import api.ApiManager
import com.jallenex.cxmobile.lrp.activity.ReSignInActivity
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker
import com.jallenex.cxmobile.lrp.utils.ConsentFlowLauncher
import com.jallenex.cxmobile.lrp.utils.LrpEnvironment
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.handler.AuthHandler.LoginType
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.storage.PersistentStorageException
import com.jallenex.mobile.core.utils.JweHelper
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings
import helper.LoadingHelper
import model.JweResponse
import api.ApiServiceCaller.ApiServiceCallback
import org.json.JSONObject
import retrofit2.Response
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ReSignInViewModel @Throws(PersistentStorageException::class) constructor(application: Application) :
    FlowActionViewModel(application) {

    /**
     * checkPassword returns the one shared CustomizedResult object and changes its fields each
     * call, so read isMatch straight away; errorMessage is only set on failure and otherwise keeps
     * the text from an earlier failed check.
     */
    enum class RuleMatchResult(var isMatch: Boolean, var errorMessage: String) {
        CustomizedResult(true, "")
    }

    companion object {
        /**
         * Matches one or more characters on a single line, so "" fails and "a" passes.
         */
        const val PWD_EMPTY_LIMIT_RULE = "^.{1,}\$"
    }

    var mTitle = MutableLiveData("")
    var mMessage = MutableLiveData("")
    var mMessage2 = MutableLiveData("")
    var mSignInCta = MutableLiveData("")
    var mPassword = MutableLiveData("")
    var mPwdErrorMessage = MutableLiveData("")
    var mNotYouText = MutableLiveData("")
    var mForgotPasswordText = MutableLiveData("")
    var mSignInWithOTP = MutableLiveData("")
    var mSignInWithLinkedAccountCta = MutableLiveData("")
    var mShowPwdError = MutableLiveData(false)
    var mPasswordTitle = MutableLiveData("")
    var isSignInWithMobile = MutableLiveData(false)
    var isOrSectionVisible = MutableLiveData(false)
    var isShowForgotPasswordOption = MutableLiveData(false)
    var otpToggleOn = MutableLiveData(false)

    interface RuleMessage {
        val id: Int
        val message: String
    }
    /**
     * groupId serves as the RuleMessage id, and joinErrorMessages keeps one message per id.
     */
    enum class PwdErrorMessage(val groupId: Int, val rule: String, val errorMessage: String) :
        RuleMessage {
        EMPTY_LIMIT(
            1, PWD_EMPTY_LIMIT_RULE,
            LocalizedStrings.get("lrp.staysignin.password.error")
        ) {
            override val id: Int
                get() = groupId
            override val message: String
                get() = errorMessage
        }
    }
    /**
     * checkPassword tests every rule in this list; init registers EMPTY_LIMIT as the only rule.
     */
    private val mPwdRules = ArrayList<PwdErrorMessage>()

    init {
        mMessage.value = LocalizedStrings.get("lrp.staysignin.message")
        mSignInCta.value = LocalizedStrings.get("lrp.staysignin.cta")
        mNotYouText.value = LocalizedStrings.get("lrp.staysignin.notyou")
        mForgotPasswordText.value = LocalizedStrings.get("lrp.staysignin.iforgotmypassword")
        mSignInWithLinkedAccountCta.value = LocalizedStrings.get("lrp.staysignin.linkedaccount")
        mSignInWithOTP.value = LocalizedStrings.get("newSignIn.mobile.otpSignIn.OTPCTA")
        mPasswordTitle.value = LocalizedStrings.get("lrp.staysignin.password")
        mPwdRules.add(PwdErrorMessage.EMPTY_LIMIT)
        // This must be set before orSectionVisibleFromState runs, because that method reads
        // otpToggleOn.
        otpToggleOn.value = isOtpToggleEnabled()

        val loginMode = LoadingHelper.loginMode(application.applicationContext)
        val loginType = AuthHandler.getLoginType(application)
        // Mobile mode is on if any one of the stored login mode or the AuthHandler login type says
        // mobile or OTP.
        val mobileMode = loginMode == "MOBILE" || loginType == LoginType.MOBILE ||
            loginType == LoginType.OTP
        isSignInWithMobile.value = mobileMode
        // This runs after isSignInWithMobile is set, because it derives its value from that flag.
        orSectionVisibleFromState()
        isShowForgotPasswordOption.value = (isSignInWithMobile.value ?: false).not()
    }

    private fun orSectionVisibleFromState() {
        // An unset value counts as false, so the section shows only when mobile mode and the OTP
        // toggle are both on.
        isOrSectionVisible.value = (isSignInWithMobile.value ?: false) && (otpToggleOn.value ?: false)
    }

    // The OTP toggle is a "TRUE"/"FALSE" string looked up for the current app channel.
    fun isOtpToggleEnabled(): Boolean {
        // Channels other than AMAPP and APP fall back to "FALSE", which keeps OTP off.
        val toggle = when (LrpEnvironment.current()) {
            "AMAPP" -> LocalizedStrings.get("newSignin.mobile.otpSignIn.toggleLS")
            "APP" -> LocalizedStrings.get("newSignin.mobile.otpSignIn.toggleTL")
            else -> "FALSE"
        }
        // The comparison is exact and case-sensitive, so "true" or a missing string gives false.
        return TextUtils.equals(toggle, "TRUE")
    }

    var mPwdInputListener: TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(textInputView: CXLrpTextField?, isFocused: Boolean) {
            // Validation runs only on blur, and the error is shown only on a mismatch, so a valid
            // entry leaves the earlier hidden state as it was.
            if (!isFocused) {
                textInputView?.let {
                    checkPassword(it.textFieldInputText).apply {
                        if (!isMatch) {
                            mPwdErrorMessage.value = errorMessage
                            mShowPwdError.value = true
                        }
                    }
                }
            } else {
                mShowPwdError.value = false
            }
        }

        override fun afterTextChanged(textInputView: CXLrpTextField?, editable: Editable?) {
            // Any edit hides the error until the next blur checks the password again.
            mShowPwdError.value = false
        }

        override fun onEndIconClick(e: CXLrpTextField?, view: View?) {
        }
    }

    /**
     * Each rule must match the whole string through matches(). For example, "" fails EMPTY_LIMIT,
     * so isMatch becomes false and errorMessage becomes the localized password error.
     */
    fun checkPassword(pwd: String): RuleMatchResult {
        var result = true
        val errorList = ArrayList<PwdErrorMessage>()

        for (errMessage: PwdErrorMessage in mPwdRules) {
            val pattern = Pattern.compile(errMessage.rule)
            val matcher = pattern.matcher(pwd)
            if (!matcher.matches()) {
                errorList.add(errMessage)
                result = false
            }
        }

        return RuleMatchResult.CustomizedResult.apply {
            isMatch = result
            if (!isMatch) {
                errorMessage = joinErrorMessages(errorList)
            }
        }
    }

    // One message per rule group id, joined by newlines.
    private fun joinErrorMessages(rules: List<RuleMessage>): String {
        val result = StringBuilder("")
        val errMap = HashMap<Int, String>()
        for (rule: RuleMessage in rules) {
            errMap[rule.id] = rule.message
        }
        for (entry in errMap.entries) {
            val errorMessage = entry.value
            if (result.isEmpty()) {
                result.append(errorMessage)
            } else {
                result.append("\n").append(errorMessage)
            }
        }
        return result.toString()
    }

    /**
     * Suspends until the request callback resumes it, either with the access token or with an
     * exception.
     */
    suspend fun signInWithMemberNumber(context: Context, memberNumber: String, password: String): String = suspendCoroutine { token ->
        val jweHelper = JweHelper()
        var accessToken = ""
        // The same JweHelper builds the request and decrypts the reply, so both steps share its
        // state.
        ApiManager.request(context, ConsentFlowLauncher.build(LoginType.MEMBERSHIP_OR_USERNAME.value, memberNumber, password, jweHelper),
            "v1",
            "",
            object : ApiServiceCallback<JweResponse> {
                override fun onSuccess(response: Response<JweResponse>) {
                    val body = response.body()
                    if (null != body) {
                        body.jwe?.let {
                            val decryptedJwe = jweHelper.decrypt(it)
                            accessToken = JSONObject(decryptedJwe).getString("access_token")
                            // The session is stored through AuthHandler before the caller gets the
                            // token back.
                            AuthHandler.loginWithJwe(context, it, jweHelper)
                            token.resume(accessToken)
                        } ?: token.resumeWithException(IllegalStateException("No token in login response"))
                    } else {
                        token.resumeWithException(IllegalStateException("Empty login response"))
                    }
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    // The failure model is wrapped in SignInException so the caller can read it,
                    // and the error code is tracked afterwards.
                    token.resumeWithException(ReSignInActivity.SignInException(serviceFailedModel))
                    TealiumTracker.instance().trackErrorEvent(serviceFailedModel.coreRetrofitErrorModel?.errorCode())
                }

                override fun onComplete() {
                }
            },
            false)
    }
}
