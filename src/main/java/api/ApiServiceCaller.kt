package api

import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a Retrofit call for the welcome page's services and hands its outcome to an
 * ApiServiceCallback: a 2xx answer is a success, any other answer or no answer a failure, and the
 * end of the call comes last either way.
 */
object ApiServiceCaller {
    interface ApiServiceCallback<T> {
        /** Before the call goes out (a caller that shows its own loading). */
        fun onBeforeCall() {}

        fun onSuccess(response: Response<T>)

        fun onFailure(serviceFailedModel: APIServiceFailedModel)

        fun onComplete() {}
    }

    fun <T> enqueue(call: Call<T>, callback: ApiServiceCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    callback.onSuccess(response)
                } else {
                    callback.onFailure(APIServiceFailedModel.fromResponse(response))
                }
                callback.onComplete()
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(APIServiceFailedModel.fromThrowable(t))
                callback.onComplete()
            }
        })
    }
}
