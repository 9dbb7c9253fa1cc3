/*
 * Implements ApiServiceCallback for ResponseBody with empty handlers. Its internal constructor
 * limits creation to this module, where KibanaLoggingHelper creates one per sign-out log.
 */
package com.jallenex.cxmobile.lrp.utils

import callback.ApiCallback
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import okhttp3.ResponseBody
import retrofit2.Response

/** Callback for the sign-out log request; every result is ignored. */
class SignOutLogCallback internal constructor() :
    ApiCallback.ApiServiceCallback<ResponseBody> {

    override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
    }

    override fun onFinish() {
    }

    override fun onSuccess(response: Response<ResponseBody>) {
    }

}
