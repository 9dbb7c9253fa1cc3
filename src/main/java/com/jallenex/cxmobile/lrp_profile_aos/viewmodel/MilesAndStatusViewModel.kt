/*
 * The member's miles and status for the benefit detail page: the account detail (tier, miles
 * balance, status points towards the next tier) loaded for the stored session (as the co-brand cards), from the cache
 * while it is fresh, and the landing (travel or lifestyle) the page was opened from. The page's
 * activity is bound on each creation, so the status points row opens its detail page from it.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import accountdetail.LrpMemberAccountDetail
import accountdetail.LrpMemberAccountDetailDataModel
import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.activity.statusPoints.StatusPointsActivity
import com.jallenex.cxmobile.lrp_profile_aos.utils.wrapper.enumClass.ProfileLanding
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import com.jallenex.mobile.core.utils.AppSettingUtils
import helper.LoadingHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MilesAndStatusViewModel(application: Application) : AndroidViewModel(application) {

    sealed class AccountState {
        object Loading : AccountState()
        object Error : AccountState()
        data class Loaded(val record: LrpMemberAccountDetail.CustomerRecord) : AccountState()
    }

    private val _accountState = MutableStateFlow<AccountState>(AccountState.Loading)
    val accountState: StateFlow<AccountState> = _accountState

    private var landing = ProfileLanding.TRAVEL
    private var activity = WeakReference<Activity>(null)

    fun bindActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun setLanding(landing: ProfileLanding) {
        this.landing = landing
    }

    fun getLanding(): ProfileLanding = landing

    /** Loads the member's account detail unless it is loaded already. */
    fun initialize() {
        if (_accountState.value is AccountState.Loaded) return
        val context = getApplication<Application>()
        val token = AuthHandler.getAuthState(context)?.accessToken
        if (token.isNullOrEmpty()) {
            _accountState.value = AccountState.Error
            return
        }
        _accountState.value = AccountState.Loading
        val appVersion = LoadingHelper.getAppVersion(context)
        LrpMemberAccountDetailProvider(context).fetchData(
            LrpMemberAccountDetailDataModel(CLIENT_NAME, appVersion, LoadingHelper.getMemberId(context)),
            token,
            object : LrpMemberAccountDetailProvider.AccountDetailCallback {
                override fun onStart() {}

                override fun onSuccess(lrpMemberAccountDetailRespondDataModel: LrpMemberAccountDetail?) {
                    _accountState.value = lrpMemberAccountDetailRespondDataModel?.profile?.customerRecord
                        ?.let { AccountState.Loaded(it) } ?: AccountState.Error
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    _accountState.value = AccountState.Error
                }
            },
            AppSettingUtils.getLocale(context)
        )
    }

    /** The status points row opens the status points page over the bound activity. */
    fun openStatusPoints() {
        activity.get()?.let { it.startActivity(Intent(it, StatusPointsActivity::class.java)) }
    }

    override fun onCleared() {
        activity.clear()
        super.onCleared()
    }

    companion object {
        private const val CLIENT_NAME = "CXMobile"
    }
}
