/*
 * The account security page's state: the member's sign-in ids (the login e-mail and mobile of the
 * account detail cached for the signed-in member, fetched when none is, as the account details page
 * does), and the two-factor setting read from the profile server. Turning the setting over is the
 * screen's job (a step-up journey to turn it on, a confirmed call to turn it off), so the view
 * model hands the toggle to its Listener and shows the status it answers. A member whose account
 * lacks the details the setting needs (no account detail, no contact to send codes to) gets the
 * Error status, which the listener turns into the page that fixes it; a two-factor setting that
 * can't be read (a failed or refused request) gets it too, as an account detail that can't is.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp.common.appProviders.AppProviders
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import com.jallenex.mobile.core.utils.ApiResult
import com.jallenex.mobile.core.utils.ApiSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import helper.LoadingHelper

class AccountSecurityViewModel(
    private val appProviders: AppProviders,
    private val listener: Listener,
    private val taggingContext: TaggingContext,
) : ViewModel() {

    interface Listener {
        fun onBackClick()

        fun onStatusUpdated(status: PasskeyStatus)

        /** Turns two-factor authentication over from currentStatus; answers the new status. */
        suspend fun onToggle2fa(taggingContext: TaggingContext?, currentStatus: PasskeyStatus): ApiResult<PasskeyStatus, Unit>

        fun onRefresh()

        fun onSignInPasswordClick()
    }

    data class UiState(
        val signInEmail: String = "",
        val signInMobile: String = "",
        val twoFactorStatus: PasskeyStatus = PasskeyStatus.Loading,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState>
        get() = _uiState

    init {
        load()
    }

    /** Reads the sign-in ids from the account detail and the two-factor setting from the server. */
    fun load() {
        val context = CoreServiceLocator.appContext()
        val token = ProfileServiceClient.accessToken(context)
        if (token.isNullOrEmpty()) {
            show(null)
            return
        }
        LrpMemberAccountDetailProvider(context).fetchData(
            LrpMemberAccountDetailDataModel(CLIENT_NAME, LoadingHelper.getAppVersion(context), LoadingHelper.getMemberId(context)),
            token,
            object : LrpMemberAccountDetailProvider.AccountDetailCallback {
                override fun onStart() {}

                override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetail?) =
                    show(lrpMemberAccountDetailRespondDataModel?.profile)

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) = show(null)
            },
            AppSettingUtils.getLocale(context)
        )
    }

    private fun show(profile: LrpMemberAccountDetail.Profile?) {
        if (profile == null) {
            _uiState.value = UiState(twoFactorStatus = PasskeyStatus.Error.MissingAccountDetails)
            return
        }
        val email = profile.customerEmailAddressInfo?.customerEmailAddressRecord
            ?.firstOrNull { it.loginEmailIndicator == true }?.emailAddress.orEmpty()
        val mobile = profile.customerMobilePhoneInfo?.customerMobilePhoneRecord
            ?.firstOrNull { it.loginMobileIndicator == true }?.mobilePhoneNumber.orEmpty()
        _uiState.value = UiState(email, mobile, PasskeyStatus.Loading)
        if (email.isEmpty() && mobile.isEmpty()) {
            _uiState.value = _uiState.value.copy(twoFactorStatus = PasskeyStatus.Error.MissingContact)
            return
        }
        viewModelScope.launch {
            val enabled = withContext(Dispatchers.IO) {
                runCatching {
                    ProfileServiceClient.api().getTwoFactor(ProfileServiceClient.userToken(CoreServiceLocator.appContext()))
                        .execute().body()?.get("enabled")?.asBoolean
                }.getOrNull()
            }
            _uiState.value = _uiState.value.copy(
                twoFactorStatus = when (enabled) {
                    true -> PasskeyStatus.Cancel
                    false -> PasskeyStatus.Ready
                    null -> PasskeyStatus.Error.MissingAccountDetails
                }
            )
        }
    }

    /** The two-factor switch: a missing detail opens its page; otherwise the screen turns it over. */
    fun onToggle2fa() {
        val current = _uiState.value.twoFactorStatus
        if (current is PasskeyStatus.Error) {
            listener.onStatusUpdated(current)
            return
        }
        if (current != PasskeyStatus.Ready && current != PasskeyStatus.Cancel) return
        _uiState.value = _uiState.value.copy(twoFactorStatus = PasskeyStatus.Loading)
        viewModelScope.launch {
            val result = listener.onToggle2fa(taggingContext, current)
            val status = (result as? ApiSuccess)?.data ?: current
            _uiState.value = _uiState.value.copy(twoFactorStatus = status)
            listener.onStatusUpdated(status)
        }
    }

    fun onBackClick() = listener.onBackClick()

    fun onSignInPasswordClick() = listener.onSignInPasswordClick()

    fun onRefresh() {
        load()
        listener.onRefresh()
    }

    companion object {
        private const val CLIENT_NAME = "CXMobile"
    }

    class Factory(
        private val appProviders: AppProviders,
        private val listener: Listener,
        private val taggingContext: TaggingContext,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(AccountSecurityViewModel::class.java)) {
                return AccountSecurityViewModel(appProviders, listener, taggingContext) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
