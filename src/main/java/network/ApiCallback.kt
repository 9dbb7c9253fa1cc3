package network

import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import retrofit2.Response

/**
 * The callback of a profile or sign-in service call: the 2xx answer, or the failure (an error answer
 * or no answer), then the end of the call.
 */
interface ApiCallback {
    interface ApiServiceCallback<T> {
        fun onSuccess(response: Response<T>)

        fun onError(serviceFailedModel: APIServiceFailedModel)

        fun onComplete() {}
    }
}
