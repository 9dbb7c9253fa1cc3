package com.am.amlmobile.login.social

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.am.R
import com.am.amlmobile.api.LoyaltyService
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.settings.Language
import com.jallenex.cxauthsdk.exceptions.InvalidGrantException
import com.jallenex.cxauthsdk.exceptions.NoNetworkException
import com.jallenex.cxauthsdk.handler.AuthHandler
import java.util.UUID

/**
 * What every sign-in form shares: the membership number and password as typed, the state of the
 * sign-in button and of the password eye, the loading indicator and error message, the social
 * account banner, and the sign-in itself (password grant through the sign-in SDK, with the
 * language as an additional parameter). The member client and the login manager are injected by
 * the subclasses' init.
 */
open class LoginBaseViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var amsApiClient: LoyaltyService
    lateinit var loginManager: LoginManager

    val context: Context
        get() = getApplication()

    val language: Language = Language.getCurrentLanguage(application)

    var userName: String = ""
    var password: String = ""
    val additionalParameters: HashMap<String, String> = HashMap()

    val isLoginButtonEnabled = MutableLiveData<Boolean>(false)
    val isPasswordHidden = MutableLiveData<Boolean>(true)
    val showLoadingIndicator = MutableLiveData<Boolean>(false)
    val showErrorMessage = MutableLiveData<String>()
    val socialPlatformIcon = MutableLiveData<Int>()
    val socialLoginMessage = MutableLiveData<CharSequence>()

    /** Set to true once the sign-in has stored its tokens. */
    val loginSuccess = MutableLiveData<Boolean>()

    /** Called when the screen starts; subclasses that act at once override it. */
    open fun start() {}

    fun onUserNameTextChange(text: CharSequence) {
        userName = text.toString().trim()
        updateLoginButton()
    }

    fun onPasswordTextChange(text: CharSequence) {
        password = text.toString()
        updateLoginButton()
    }

    fun togglePasswordHidden() {
        isPasswordHidden.value = !(isPasswordHidden.value ?: true)
    }

    private fun updateLoginButton() {
        isLoginButtonEnabled.value = userName.isNotEmpty() && password.isNotEmpty()
    }

    /** Signs in with the membership number and password typed; an empty field shows its error. */
    open fun login(view: View?) {
        if (userName.isEmpty() || password.isEmpty()) {
            showErrorMessage.value = context.getString(R.string.alert_login_empty_field_error)
            return
        }
        showLoadingIndicator.value = true
        additionalParameters["lang"] = language.localeCode
        AuthHandler.loginV2(object : AuthHandler.OpenIdLoginCallback {
            override fun onSuccess() {
                showLoadingIndicator.postValue(false)
                loginSuccess.postValue(true)
            }

            override fun onError(exception: Exception) {
                showLoadingIndicator.postValue(false)
                showErrorMessage.postValue(context.getString(errorMessageOf(exception)))
            }
        }, context, userName, password, UUID.randomUUID().toString(), additionalParameters)
    }

    private fun errorMessageOf(exception: Exception): Int {
        var cause: Throwable? = exception
        while (cause != null) {
            when (cause) {
                is NoNetworkException -> return R.string.alert_login_network_error
                is InvalidGrantException -> return R.string.alert_login_wrong_password_error
                is net.openid.appauth.AuthorizationException ->
                    if (cause.code in 400..401) return R.string.alert_login_wrong_password_error
            }
            cause = cause.cause
        }
        return R.string.alert_misc_serverError
    }
}
