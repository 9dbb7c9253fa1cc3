package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import authflow.ApiFailure
import authflow.ApiResult
import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileApiService
import api.ApiServiceCaller
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import device.DeviceInfoProvider
import helper.LoadingHelper
import loyaltypass.LoyaltyPassRequest
import loyaltypass.LoyaltyPassResponse
import retrofit2.Response

/**
 * Adds the signed-in member's loyalty pass to Google Wallet: the pass comes from the member service
 * (ProfileApiService.fetchLoyaltyPass) as Google Wallet's save link with its signed JWT
 * (pay.google.com/gp/v/save/<jwt>, which the welcome page's wallet button opens as it is) and opens
 * in the browser. LrpUtils hands it to the Wallet app instead where the device has it.
 */
object WalletUtils {
    fun addPassToWallet(application: Application, activity: Activity, fragment: Fragment, callback: SessionManager.Callback) =
        fetchPass(application, callback) { link -> Intent(Intent.ACTION_VIEW, Uri.parse(link)) }

    /** Fetches the pass and opens the intent made from it on the callback's screen. */
    internal fun fetchPass(application: Application, callback: SessionManager.Callback, intentOf: (String) -> Intent) {
        callback.onLoadingChanged(true)
        val request = LoyaltyPassRequest(
            "CXMobile",
            DeviceInfoProvider.getDeviceInfo(application),
            LoadingHelper.getSavedMemberId(application)
        )
        ProfileApiService.fetchLoyaltyPass(application, SessionHandler.getTokenInfo()?.value.orEmpty(), request,
            object : ApiServiceCaller.ApiServiceCallback<LoyaltyPassResponse> {
                override fun onSuccess(response: Response<LoyaltyPassResponse>) {
                    callback.onLoadingChanged(false)
                    val jwt = response.body()?.loyaltyPassJWT
                    if (jwt.isNullOrEmpty()) {
                        callback.onFailure(ApiFailure())
                        return
                    }
                    try {
                        callback.currentActivity().startActivity(intentOf(jwt))
                        callback.onSuccess(ApiResult(jwt))
                    } catch (e: ActivityNotFoundException) {
                        callback.onFailure(ApiFailure(e.message))
                    }
                }

                override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
                    callback.onLoadingChanged(false)
                    callback.onFailure(ApiFailure(ApiErrorMessageBuilder.message(serviceFailedModel),
                        serviceFailedModel.coreRetrofitErrorModel?.errorCode()))
                }
            })
    }
}
