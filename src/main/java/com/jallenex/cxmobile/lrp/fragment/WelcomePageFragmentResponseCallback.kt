/*
 * Bridges a callback-style API call into a suspending caller by resuming the stored continuation:
 * success resumes with the booking body and failure with null, while onComplete resumes nothing.
 */
package com.jallenex.cxmobile.lrp.fragment

import api.ApiServiceCaller.ApiServiceCallback
import bookingmodel.LrpBookingResponse
import com.jallenex.mobile.core.helper.dataHelper.APIServiceFailedModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import retrofit2.Response

class WelcomePageFragmentResponseCallback(
    private val continuation: Continuation<LrpBookingResponse?>
) : ApiServiceCallback<LrpBookingResponse> {
    // A failed call resumes with no booking instead of an exception
    override fun onFailure(serviceFailedModel: APIServiceFailedModel) {
        continuation.resume(null)
    }

    override fun onSuccess(response: Response<LrpBookingResponse>) {
        // body() can itself be null, so an empty success looks the same to the caller as a
        // failure.
        continuation.resume(response.body())
    }

    override fun onComplete() = Unit
}
