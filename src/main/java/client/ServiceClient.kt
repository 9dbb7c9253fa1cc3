/*
 * Looks up the logging URL on every send and builds a fresh Retrofit client for it, so a
 * configuration change applies to the next event. Every outcome goes through the same callback:
 * onSuccess or onFailure, then onFinish.
 */
package client

import android.content.Context
import callback.ApiCallback
import com.jallenex.centricloginauth.config.ConfigManager
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import okhttp3.ResponseBody
import payload.EventPayload
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Sends the sign-in module's logging events to the logging service named by the module's
 * configuration ("loggingServiceUrl"), as POST <url>/<version>/events.
 */
object ServiceClient {

    private interface LoggingApi {
        @POST("{version}/events")
        fun send(@Path("version") version: String, @Body payload: EventPayload): Call<ResponseBody>
    }

    fun send(context: Context, version: String, payload: EventPayload, callback: ApiCallback.ApiServiceCallback<ResponseBody>) {
        val url = ConfigManager.getString("loggingServiceUrl", "")
        // An empty value means no URL is configured. The failure and onFinish are then delivered
        // synchronously on the caller's thread, before send returns.
        if (url.isEmpty()) {
            callback.onFailure(APIServiceFailedModel.fromThrowable(IllegalStateException("no logging service configured")))
            callback.onFinish()
            return
        }
        val api = Retrofit.Builder()
            .baseUrl(url.trimEnd('/') + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LoggingApi::class.java)
        api.send(version, payload).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A non-2xx answer is a failure built from the response, and onFinish follows
                // either way.
                if (response.isSuccessful) callback.onSuccess(response)
                else callback.onFailure(APIServiceFailedModel.fromResponse(response))
                callback.onFinish()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onFailure(APIServiceFailedModel.fromThrowable(t))
                callback.onFinish()
            }
        })
    }
}
