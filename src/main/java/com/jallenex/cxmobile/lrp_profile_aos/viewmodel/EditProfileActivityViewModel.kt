/*
 * The edit profile screen's own view model: it holds the screen's flow view model once attached
 * (the pages' navigation, loading and status streams) and makes the calls the screen itself
 * runs, such as turning two-factor authentication off on the profile server after the member
 * confirmed it. The answer comes back to the caller's callback on the main thread: whether it
 * worked and, when not, the server's message (empty when there is none).
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.jallenex.cxmobile.cxServiceProfile.apiService.ProfileServiceClient
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileActivityViewModel(application: Application) : AndroidViewModel(application) {

    /** The screen's flow view model; the loading overlay of the calls made here goes through it. */
    var flowActionViewModel: FlowActionViewModel? = null
        private set

    fun attach(flowActionViewModel: FlowActionViewModel) {
        this.flowActionViewModel = flowActionViewModel
    }

    /** Turns two-factor authentication off; callback(true, "") once done, else (false, the error). */
    fun turnOffTwoFactor(callback: (r: Boolean, errMsg: String) -> Unit) {
        viewModelScope.launch {
            val error = withContext(Dispatchers.IO) {
                try {
                    val body = JsonObject().apply { addProperty("enabled", false) }
                    val response = ProfileServiceClient.api()
                        .setTwoFactor(ProfileServiceClient.userToken(getApplication()), body).execute()
                    if (response.isSuccessful) null
                    else APIServiceFailedModel.fromResponse(response).coreRetrofitErrorModel?.details
                        ?.firstOrNull()?.title.orEmpty()
                } catch (e: Exception) {
                    e.message.orEmpty()
                }
            }
            callback(error == null, error.orEmpty())
        }
    }
}
