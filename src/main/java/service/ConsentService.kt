/*
 * Records the member's answer to a consent (the consent page's accept) at the member preference
 * service, with the member's bearer token: the one handed in, or the signed-in member's when it is
 * empty. A 2xx answer is a success; any other answer, or no answer, is a failure; the call's end
 * comes last either way.
 */
package service

import android.content.Context
import callback.ApiCallback
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import request.ConsentRequest
import response.ConsentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

object ConsentService {

    interface Api {
        @POST("lrp/v1/member/consents")
        fun recordConsent(
            @Header("Authorization") authorization: String?,
            @Body body: ConsentRequest
        ): Call<ConsentResponse>
    }

    fun callService(
        context: Context,
        request: ConsentRequest,
        accessToken: String,
        callback: ApiCallback.ApiServiceCallback<ConsentResponse>
    ) {
        LrpServiceClient.create(Api::class.java)
            .recordConsent(LrpServiceClient.bearer(accessToken), request)
            .enqueue(relay(callback))
    }

    /** Hands a Retrofit call's outcome to the module's callback (success or failure, then finish). */
    internal fun <T> relay(callback: ApiCallback.ApiServiceCallback<T>): Callback<T> = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                callback.onSuccess(response)
            } else {
                callback.onFailure(APIServiceFailedModel.fromResponse(response))
            }
            callback.onFinish()
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            callback.onFailure(APIServiceFailedModel.fromThrowable(t))
            callback.onFinish()
        }
    }
}
