package apicallback

import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns a Retrofit call's outcome into the service callback's terms: a 2xx answer is a success,
 * any other answer is an HTTP_REQUEST_FAILURE with the response, and a call that throws is a
 * failure built from the throwable (a timeout, or a technical error).
 */
class ApiCallback<T>(private val serviceCallback: ApiServiceCallback<T>) : Callback<T> {

    abstract class ApiServiceCallback<T> {
        abstract fun onSuccess(response: Response<T>)
        abstract fun onFailure(serviceFailedModel: APIServiceFailedModel)
        open fun onStart() {}
    }

    /** Tells the callback the call is starting, then enqueues it. */
    fun enqueue(call: Call<T>) {
        serviceCallback.onStart()
        call.enqueue(this)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            serviceCallback.onSuccess(response)
        } else {
            serviceCallback.onFailure(APIServiceFailedModel.fromResponse(response))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        serviceCallback.onFailure(APIServiceFailedModel.fromThrowable(t))
    }
}
