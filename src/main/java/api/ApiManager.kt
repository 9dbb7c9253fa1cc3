package api

import android.content.Context
import helper.LoadingHelper
import retrofit2.Call
import retrofit2.Response
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel

/**
 * Runs one of the sign-in module's service requests at the API version asked for (the re-sign-in's
 * password login) and hands its outcome to an ApiServiceCaller callback: a 2xx answer is a success,
 * any other answer or no answer a failure. With showLoading the module's loading flag is up while
 * the call runs.
 */
object ApiManager {
    /** A request: the call it makes at an API version, with the trace id of the journey it belongs to. */
    fun interface Request<T> {
        fun call(version: String, traceId: String): Call<T>
    }

    fun <T> request(
        context: Context,
        request: Request<T>,
        version: String,
        traceId: String,
        callback: ApiServiceCaller.ApiServiceCallback<T>,
        showLoading: Boolean
    ) {
        if (showLoading) LoadingHelper.setLoading(context, true)
        ApiServiceCaller.enqueue(request.call(version, traceId), object : ApiServiceCaller.ApiServiceCallback<T> {
            override fun onSuccess(response: Response<T>) = callback.onSuccess(response)

            override fun onFailure(serviceFailedModel: APIServiceFailedModel) = callback.onFailure(serviceFailedModel)

            override fun onComplete() {
                if (showLoading) LoadingHelper.setLoading(context, false)
                callback.onComplete()
            }
        })
    }
}
