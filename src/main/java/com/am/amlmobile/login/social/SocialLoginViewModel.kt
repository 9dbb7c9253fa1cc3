/*
 * Backs the social login screen. It shows the social platform and account name, fills the login
 * fields, and can link the social account to the member. updateSocialLoginMessage shows the info
 * view, icon and styled message only when platform is non-empty and authResponse is set. It always
 * copies membershipNumber into userName and adds the language to additionalParameters. Linking
 * refreshes tokens, posts the encrypted profile, and on success sends a message naming the social
 * channel through loginEvent. Failures go to showErrorMessage.
 */
package com.am.amlmobile.login.social

import android.app.Application
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.lifecycle.MutableLiveData
import com.am.R
import com.am.amlmobile.AMLApplication
import com.am.amlmobile.exceptions.DataPowerException
import com.am.amlmobile.login.models.SocialChannels
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.mlc2.model.SocialLinkage
import com.am.amlmobile.login.models.ErrorResponse
import com.am.amlmobile.models.ResponseError
import com.jallenex.cxauthsdk.dataModel.SocialAuthResponseV2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.io.IOException
import java.io.UnsupportedEncodingException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SocialLoginViewModel
(application: Application) : LoginBaseViewModel(application) {
    var authResponse: SocialAuthResponseV2? = null
    // Read into userName by updateSocialLoginMessage, with null becoming "".
    val membershipNumber = MutableLiveData<String>()
    // Null or empty skips the whole social info section of updateSocialLoginMessage.
    var platform: String? = ""
    // Starts false in init and is set true only when the social info is built. Nothing in this
    // class sets it back to false.
    val isShowSocialInfoView: MutableLiveData<Boolean> = MutableLiveData()
    // Carries the link-success text built in showLinkSuccessMessage.
    val loginEvent: MutableLiveData<String> = MutableLiveData()

    init {
        (getApplication<Application>() as AMLApplication).component.inject(this)
        isShowSocialInfoView.value = false
    }

    private fun linkSocialAccountWithFreshTokens(encryptedSocialProfile: String) {
        loginManager.refreshTokensIfNeeded(object: LoginManager.RefreshTokensCallback {
            override fun onRefreshSuccess() {
                sendSocialLinkRequest(encryptedSocialProfile)
            }

            // Only network refresh errors show a message. Other errors just stop the spinner.
            override fun onError(error: LoginManager.RefreshTokensError, ex: Exception?) {
                showLoadingIndicator.value = false
                if (error == LoginManager.RefreshTokensError.REFRESH_ERROR_NETWORK) {
                    showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_login_network_error)
                }
            }
        }, false, null)
    }

    fun linkSocialAccountFromAuthResponse() {
        // A null dataFromSocial is sent as an empty string.
        authResponse?.let{linkSocialAccountWithFreshTokens(it.dataFromSocial ?: "")}
    }

    fun updateSocialLoginMessage() {
        if (!platform.isNullOrEmpty()) {
            if(authResponse != null) {
                isShowSocialInfoView.value = true
                // The !! holds because platform was checked non-empty just above. Unknown
                // platforms show the info view without changing the icon.
                when(platform!!.lowercase()) {
                    "facebook" -> {
                        socialPlatformIcon.value = R.drawable.logo_fb
                    }
                    "wechat" -> {
                        socialPlatformIcon.value = R.drawable.logo_wc
                    }
                }

                val socialLoginMsg = getApplication<AMLApplication>().getString(R.string.native_login_social_login_message)
                // The plain template is set first. The let below then overwrites it with the
                // styled text that has the name filled in.
                socialLoginMessage.value = socialLoginMsg

                authResponse?.let {
                    val socialLoginMsgWithName = socialLoginMsg.replace("{{first_name}}", it.socialAccountName ?: "")
                    val sb = SpannableStringBuilder(socialLoginMsgWithName)

                    //Apply bold and black color to social account name
                    val nameFirst = socialLoginMsgWithName.indexOf(it.socialAccountName ?: "")
                    sb.setSpan(StyleSpan(Typeface.BOLD), nameFirst, nameFirst+ (it.socialAccountName?.length ?: 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    sb.setSpan(ForegroundColorSpan(Color.BLACK), nameFirst, nameFirst+ (it.socialAccountName?.length ?: 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                    socialLoginMessage.value = sb
                }
            }
        }

        //Bind username
        userName = membershipNumber.value ?: ""

        //Add lang to the additional parameters
        additionalParameters.put("lang", language.localeCode)
    }

    private fun sendSocialLinkRequest(encryptedSocialProfile: String) {
        try {
            val requestBodyObj = JsonObject()
            requestBodyObj.addProperty("encryptedSocialProfile", encryptedSocialProfile)
            requestBodyObj.addProperty("language", language.locale.language)

            // The JSON carries the encrypted profile and the locale's language code.
            val body = RequestBody.create("application/json".toMediaTypeOrNull(), requestBodyObj.toString())

            amsApiClient.linkSocialAccount(object:Callback<SocialLinkage> {
                override fun onResponse(call: Call<SocialLinkage>, response: Response<SocialLinkage>) {
                    showLoadingIndicator.setValue(false)
                    if (response.isSuccessful) {
                        // A success status with a null body is still reported as a server error.
                        val linkage = response.body()
                        if (linkage != null) {
                            showLinkSuccessMessage(linkage)
                        } else {
                            showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                        }
                    } else {
                        // Only the first response error is used, with its code appended in
                        // parentheses. An empty list, a null parse result or an unreadable body
                        // falls back to the generic server error.
                        response.errorBody()?.let {
                            try {
                                val errorResponse = Gson().fromJson(it.string(), ErrorResponse::class.java)

                                errorResponse?.let{
                                    var errorMessage = ""
                                    if (it.responseErrors != null &&  it.responseErrors.size > 0) {
                                        val err: ResponseError = it.responseErrors[0]
                                        errorMessage = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError) +
                                                " (" + err.errorCode + ")"

                                        // This code replaces the generic text with the
                                        // already-linked message, still followed by the code.
                                        if (err.errorCode == "CLSAPI_SOCL_08_9219") {
                                            errorMessage = getApplication<AMLApplication>().getString(R.string.alert_social_account_already_linked_error) +
                                                    " (" + err.errorCode + ")"
                                        }
                                    } else {
                                        errorMessage = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                                    }
                                    showErrorMessage.value = errorMessage
                                } ?: run {
                                    showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                                }

                            } catch (e: IOException) {
                                e.printStackTrace()
                                showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                            } catch (e: JsonParseException) {
                                e.printStackTrace()
                                showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                            }
                        } ?: run {
                            showErrorMessage.value = getApplication<AMLApplication>().getString(R.string.alert_misc_serverError)
                        }
                    }
                }

                // A transport failure hides the spinner and sets no message.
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

    // If getSocialChannelName returns null for the channel, no event is posted. Otherwise
    // "[socialApp]" in the success template is replaced by that name, so a name N gives the
    // template with N in its place.
    private fun showLinkSuccessMessage(linkage: SocialLinkage) {
        SocialChannels.getSocialChannelName(context, linkage.socialChannel)?.let {
            loginEvent.value = getApplication<AMLApplication>().getString(R.string.social_account_connect_success_message)
                .replace("[socialApp]",it)
        }
    }

}
