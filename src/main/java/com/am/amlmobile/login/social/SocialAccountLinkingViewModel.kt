/*
 * Links the signed-in member's account to a social account and builds the social login prompt.
 * start() takes the encrypted social profile from authResponse, refreshes tokens through
 * loginManager, then posts it as JSON to amsApiClient.linkSocialAccount. A successful response
 * with a body finishes the login. Any other outcome clears the loading indicator, and every
 * outcome except a transport failure sets a message on showErrorMessage. Profile updates from the
 * inherited memberProfile LiveData are forwarded to getMemberProfileCompletion by an observer
 * added in init and removed in onCleared. authResponse must be set before start() runs, or nothing
 * is sent.
 */
package com.am.amlmobile.login.social

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.am.R
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.exceptions.DataPowerException
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.mlc2.model.SocialLinkage
import com.am.amlmobile.login.models.ErrorResponse
import com.am.amlmobile.models.ResponseError
import com.am.amlmobile.profile.models.Profile
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import androidx.lifecycle.Observer
import rx.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.IOException
import java.io.UnsupportedEncodingException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialAccountLinkingViewModel(application: Application) : LoginBaseViewModel(application) {

    /**
     * Supplies dataFromSocial, which is sent as the encrypted profile, and socialAccountName,
     * which fills the prompt. While it is null, neither the link request nor the message is
     * produced.
     */
    var authResponse: SocialAuthResponseV2? = null
    /**
     * Compared in lowercase, so "Facebook" and "facebook" pick the same icon. Any value other than
     * facebook or wechat leaves socialPlatformIcon unchanged.
     */
    var platform: String=""

    /** The linking screen's events: a PIN reset to start (its extras), the member's profile once
     *  loaded after the link, and a member to send to the RU member card. */
    val massResetPinEvent: PublishSubject<Bundle> = PublishSubject.create()
    val getMemberProfileCompletion: PublishSubject<Profile> = PublishSubject.create()
    val ruMemberEvent: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Kept in a field so that onCleared can remove the same instance. observeForever has no
     * lifecycle owner, so the observer stays registered until it is removed.
     */
    private val profileObserver = Observer<Profile> { getMemberProfileCompletion.onNext(it) }

    init {
        (getApplication<Application>() as AMLApplication).component.inject(this)
        memberProfile.observeForever(profileObserver)
    }

    override fun onCleared() {
        memberProfile.removeObserver(profileObserver)
    }

    override fun start() {
        linkSocialAccountFromAuthResponse();
    }

    private fun linkSocialAccountWithFreshTokens(encryptedSocialProfile: String) {
        loginManager.refreshTokensIfNeeded(object: LoginManager.RefreshTokensCallback {
            override fun onRefreshSuccess() {
                sendSocialLinkRequest(encryptedSocialProfile)
            }

            // Only a network refresh error produces a message. Other RefreshTokensError values
            // just hide the spinner and show nothing.
            override fun onError(error: LoginManager.RefreshTokensError, ex: Exception?) {
                showLoadingIndicator.value = false
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_login_network_error)
                }
            }
        }, false, null)
    }

    fun linkSocialAccountFromAuthResponse() {
        // A null dataFromSocial is still sent, as an empty string.
        authResponse?.let{linkSocialAccountWithFreshTokens(it.dataFromSocial ?: "")}
    }

    /**
     * A successful link finishes the sign-in through the inherited completeLogin.
     */
    private fun linkAfterRefresh() {
        completeLogin()
    }

    fun updateSocialLoginMessage() {
        when(platform.lowercase()) {
            "facebook" -> {
                socialPlatformIcon.value = R.drawable.logo_fb
            }
            "wechat" -> {
                socialPlatformIcon.value = R.drawable.logo_wc
            }
        }

        val socialLoginMsg = getApplication<AMLApplication>().getString(R.string.native_login_social_login_message)

        authResponse?.let{
            val socialLoginMsgWithName = socialLoginMsg.replace("{{first_name}}", it.socialAccountName ?: "")
            val sb = SpannableStringBuilder(socialLoginMsgWithName)

            //Bold the social account name and make the whole message black
            val nameFirst = socialLoginMsgWithName.indexOf(it.socialAccountName ?: "")
            sb.setSpan(StyleSpan(Typeface.BOLD), nameFirst, nameFirst+ (it.socialAccountName?.length ?: 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // Black covers the whole message, not only the name. INCLUSIVE_INCLUSIVE makes text
            // inserted at either edge take on the span too.
            sb.setSpan(ForegroundColorSpan(Color.BLACK), 0, socialLoginMsgWithName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            socialLoginMessage.value = sb
        }
    }

    private fun sendSocialLinkRequest(encryptedSocialProfile: String) {
        try {
            val requestBodyObj = JsonObject()
            requestBodyObj.addProperty("encryptedSocialProfile", encryptedSocialProfile)
            requestBodyObj.addProperty("language", language.locale.language)

            // The body holds two fields: the encrypted profile and the locale's language code.
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), requestBodyObj.toString())

            amsApiClient.linkSocialAccount(object:Callback<SocialLinkage> {
                override fun onResponse(call: Call<SocialLinkage>, response: Response<SocialLinkage>) {
                    showLoadingIndicator.setValue(false)
                    if (response.isSuccessful) {
                        // A success status with a null body is still treated as a server error.
                        response.body()?.let { linkAfterRefresh() } ?: run { showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError) }
                    } else {
                        // Only the first entry of responseErrors is used, and its code is appended
                        // in parentheses. For example, code E gives "<server error text> (E)". A
                        // body with no entries gives the plain server error text.
                        response.errorBody()?.let {
                            try {
                                val errorResponse = Gson().fromJson(it.string(), ErrorResponse::class.java)
                                errorResponse?.let {
                                    var errorMessage = ""

                                    if (it.responseErrors != null &&  it.responseErrors.size > 0) {
                                        val err: ResponseError = it.responseErrors[0]
                                        errorMessage = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError) +
                                                " (" + err.errorCode + ")"

                                        // This one code switches the text to the already-linked
                                        // message, still followed by the code.
                                        if (err.errorCode == "CLSAPI_SOCL_08_9219") {
                                            errorMessage = getApplication<AMLApplication>().getString(R.string.alert_social_account_already_linked_error) +
                                                    " (" + err.errorCode + ")"
                                        }
                                    } else {
                                        errorMessage = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                                    }

                                    showErrorMessage.value = errorMessage
                                } ?: run { showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError) }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                            } catch (e: JsonParseException) {
                                e.printStackTrace()
                                showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                            }
                        } ?: run { showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError) }
                    }
                }

                // A transport failure only hides the spinner and sets no message.
                override fun onFailure(call: Call<SocialLinkage>, t: Throwable) {
                    showLoadingIndicator.setValue(false)
                }

            }, loginManager.getMemberId(), loginManager.getAuthorization(), body)
        } catch (e1: UnsupportedEncodingException) {
            e1.printStackTrace()
            showLoadingIndicator.setValue(false)
            showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
        } catch (e1: DataPowerException) {
            e1.printStackTrace()
            showLoadingIndicator.setValue(false)
            showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
        }
    }
}
