package com.jallenex.cxmobile.cxServiceProfile.apiService

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import loungepass.LoungePassesResponse
import model.LoungePassQrCodeRequest
import model.LoungePassQrCodeResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The lounge pass calls of the profile screens, with the signed-in member's token: the passes of
 * both programmes, and the QR code texts of the passes asked for. A 2xx answer goes to onSuccess,
 * anything else to onError; onComplete follows either, on the main thread, where the pages update
 * their views (Retrofit answers there on a phone, but on OkHttp's threads under a plain JVM).
 */
object ApiServiceHelper {
    fun fetchLoungePasses(context: Context, callback: api.ApiCallback.ApiServiceCallback<LoungePassesResponse>) {
        ProfileServiceClient.api().getLoungePasses(ProfileServiceClient.userToken(context))
            .enqueue(relay(callback::onSuccess, callback::onError, callback::onComplete))
    }

    fun fetchLoungePassQrCodes(
        context: Context,
        request: LoungePassQrCodeRequest,
        callback: network.ApiCallback.ApiServiceCallback<LoungePassQrCodeResponse>
    ) {
        ProfileServiceClient.api().getLoungePassQrCodes(ProfileServiceClient.userToken(context), request)
            .enqueue(relay(callback::onSuccess, callback::onError, callback::onComplete))
    }

    private fun <T> relay(
        onSuccess: (Response<T>) -> Unit,
        onError: (APIServiceFailedModel) -> Unit,
        onComplete: () -> Unit
    ): Callback<T> = object : Callback<T> {
        private val main = Handler(Looper.getMainLooper())

        override fun onResponse(call: Call<T>, response: Response<T>) {
            main.post {
                if (response.isSuccessful) onSuccess(response) else onError(APIServiceFailedModel.fromResponse(response))
                onComplete()
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            main.post {
                onError(APIServiceFailedModel.fromThrowable(t))
                onComplete()
            }
        }
    }
}
