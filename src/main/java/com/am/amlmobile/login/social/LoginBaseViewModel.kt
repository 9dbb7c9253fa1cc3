package com.am.amlmobile.login.social

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.am.R
import com.am.amlmobile.api.LoyaltyService
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.models.ProfileResponse
import com.am.amlmobile.profile.models.Profile
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.settings.Language
import com.jallenex.cxauthsdk.auth.getUserId
import com.jallenex.cxauthsdk.exceptions.InvalidGrantException
import com.jallenex.cxauthsdk.exceptions.NoNetworkException
import com.jallenex.cxauthsdk.handler.AuthHandler
import java.util.UUID
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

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

    val language: Language = AppPreferences.getCurrentLanguage(application)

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

    /** The member's profile, loaded after a sign-in by loadMemberProfile. */
    val memberProfile = MutableLiveData<Profile>()

    /**
     * Loads the signed-in member's profile with the new tokens. A profile that needs no KR consent
     * is handed to the login manager at once; one that needs it waits for the consent screen.
     */
    fun loadMemberProfile() {
        val authState = AuthHandler.getAuthState(context)
        if (authState == null) {
            showErrorMessage.value = context.getString(R.string.alert_misc_serverError)
            return
        }
        showLoadingIndicator.value = true
        try {
            amsApiClient.getMemberProfile(LoginManager.getAuthorization(authState), authState.getUserId(),
                    "customer,awardBucket,preference,email,address", object : Callback<ProfileResponse> {
                override fun onResponse(call: Call<ProfileResponse>, response: Response<ProfileResponse>) {
                    showLoadingIndicator.value = false
                    val profile = response.body()?.profile
                    if (response.isSuccessful && profile != null && response.body()?.responseErrors == null) {
                        if (!profile.needsKrConsent(context)) {
                            loginManager.handleLogin(profile)
                        }
                        memberProfile.value = profile
                    } else {
                        showErrorMessage.value = context.getString(R.string.alert_misc_serverError)
                    }
                }

                override fun onFailure(call: Call<ProfileResponse>, t: Throwable) {
                    showLoadingIndicator.value = false
                    showErrorMessage.value = context.getString(R.string.alert_misc_serverError)
                }
            })
        } catch (e: Exception) {
            showLoadingIndicator.value = false
            showErrorMessage.value = context.getString(R.string.alert_misc_serverError)
        }
    }

    /** Ends a sign-in whose last step (such as linking a social account) has succeeded. */
    fun completeLogin() {
        loadMemberProfile()
    }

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

            override fun onCancel() {
                showLoadingIndicator.postValue(false)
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
