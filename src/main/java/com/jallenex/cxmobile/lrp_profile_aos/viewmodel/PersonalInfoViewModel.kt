/*
 * The account details page's state: the member's name, membership number, sign-in e-mail and
 * mobile (each with whether it is a sign-in id) and region of residence from the account detail
 * cached for the signed-in member (fetched when none is), and the flags of the contact
 * verifications the screen runs as step-ups (a verified mobile shows its verify banner no longer,
 * a contact change reloads the page).
 * saveRegion writes a new region of residence to the profile server, then fetches the account
 * detail again, so the page and every reader of the cache see the saved region.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import common.AppLanguage
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import helper.LoadingHelper
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.ProfileRequest

class PersonalInfoViewModel(application: Application) : AndroidViewModel(application) {

    data class UiState(
        val loading: Boolean = false,
        val loadFailed: Boolean = false,
        val title: String = "",
        val familyName: String = "",
        val givenName: String = "",
        val memberNumber: String = "",
        val email: String = "",
        val mobile: String = "",
        val emailIsSignInId: Boolean = false,
        val mobileIsSignInId: Boolean = false,
        val countryOfResidence: String = "",
        val isShowVerifyPhoneNumber: Boolean = false,
        val isShowVerifyEmail: Boolean = false,
        val reloadContactInfo: Boolean = false,
    )

    val uiState = MutableStateFlow(UiState())

    /**
     * Shows the account detail the provider has cached for the signed-in member, or fetches it when
     * none holds (or force is set).
     */
    fun load(force: Boolean = false) {
        val context = getApplication<Application>()
        val token = ProfileServiceClient.accessToken(context)
        if (token.isNullOrEmpty()) {
            uiState.update { it.copy(loading = false, loadFailed = true) }
            return
        }
        uiState.update { it.copy(loading = true, loadFailed = false) }
        LrpMemberAccountDetailProvider(context).fetchData(
            LrpMemberAccountDetailDataModel(CLIENT_NAME, LoadingHelper.getAppVersion(context), LoadingHelper.getMemberId(context)),
            token,
            object : LrpMemberAccountDetailProvider.AccountDetailCallback {
                override fun onStart() {}

                override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetail?) {
                    if (lrpMemberAccountDetailRespondDataModel?.profile == null) {
                        uiState.update { it.copy(loading = false, loadFailed = true) }
                    } else {
                        show(lrpMemberAccountDetailRespondDataModel)
                    }
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    uiState.update { it.copy(loading = false, loadFailed = true) }
                }
            },
            AppSettingUtils.getLocale(context),
            forceRemote = force
        )
    }

    private fun show(detail: LrpMemberAccountDetail) {
        val record = detail.profile?.customerRecord
        val mobile = detail.profile?.customerMobilePhoneInfo?.customerMobilePhoneRecord?.firstOrNull()
        val email = detail.profile?.customerEmailAddressInfo?.customerEmailAddressRecord?.firstOrNull()
        uiState.update {
            it.copy(
                loading = false,
                loadFailed = false,
                title = record?.memberName?.title.orEmpty(),
                familyName = record?.memberName?.familyName.orEmpty(),
                givenName = record?.memberName?.givenName.orEmpty(),
                memberNumber = record?.memberNumber.orEmpty(),
                email = email?.emailAddress.orEmpty(),
                mobile = mobile?.let { m -> listOfNotNull(m.pureCountryCode?.let { c -> "+$c" }, m.purePhoneNumber).joinToString(" ") }.orEmpty(),
                emailIsSignInId = email?.loginEmailIndicator == true,
                mobileIsSignInId = mobile?.loginMobileIndicator == true,
                countryOfResidence = record?.countryCode.orEmpty(),
                isShowVerifyPhoneNumber = it.isShowVerifyPhoneNumber || mobile?.verifiedIndicator == false,
            )
        }
    }

    /**
     * Saves the region of residence (a two-letter country code); onDone(true, "") once saved and
     * shown, else onDone(false, the server's message).
     */
    fun saveRegion(countryCode: String, onDone: (saved: Boolean, errMsg: String) -> Unit) {
        val context = getApplication<Application>()
        uiState.update { it.copy(loading = true) }
        viewModelScope.launch {
            val error = withContext(Dispatchers.IO) {
                try {
                    val body = ProfileRequest(
                        languageCode = AppLanguage.currentLanguage(),
                        profileId = LoadingHelper.getMemberId(context).orEmpty(),
                        countryOfResidence = countryCode
                    )
                    val response = ProfileServiceClient.api().updateProfile("v1", ProfileServiceClient.userToken(context), body).execute()
                    if (response.isSuccessful) null
                    else APIServiceFailedModel.fromResponse(response).coreRetrofitErrorModel?.details
                        ?.firstOrNull()?.title.orEmpty()
                } catch (e: Exception) {
                    e.message.orEmpty()
                }
            }
            if (error == null) {
                uiState.update { it.copy(countryOfResidence = countryCode) }
                load(force = true)
            } else {
                uiState.update { it.copy(loading = false) }
            }
            onDone(error == null, error.orEmpty())
        }
    }

    companion object {
        private const val CLIENT_NAME = "CXMobile"
    }
}
