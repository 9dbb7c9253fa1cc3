/*
 * Each service call ends with onSuccess or onFailure and then onFinish, and ServiceClient calls
 * them in that order on every path.
 */
package callback

import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import retrofit2.Response

/** Callbacks of the module's service calls. */
interface ApiCallback {
    interface ApiServiceCallback<T> {
        fun onSuccess(response: Response<T>)

        fun onFailure(serviceFailedModel: APIServiceFailedModel)

        fun onFinish()
    }
}
