/*
 * The model doubles as the response handler that a use case calls back into. Each outcome first
 * notifies the optional finish listener and then forwards to the wrapped result listener. Because
 * that listener is private, callers reach it only through these two methods. Subclasses fix the
 * response and handler types and choose defaults for membership, loading view and token refresh.
 */
package com.norvitix.android.orconnect.usecase.model

import com.norvitix.android.orconnect.callback.IResponseHandler
import com.norvitix.android.orconnect.common.RequestListener
import com.norvitix.android.orconnect.models.SimpleErrorModel

/**
 * Wraps input parameters, listener and result callback together, so that a UseCase can
 * store its parameters in one place.
 *
 * @param requestCode request code for the request, mostly used for the lib user
 * to differentiate the response
 * @param isRequireMember whether the use case requires a signed-in member,
 * this flag will decide whether it will request the user to sign in or not
 * @param resultListener listener that used to handle the result returned by the calling case
 * @param forceRefreshToken determine whether need to force refresh the refresh token
 */
open class UseCaseDataModel<ResponseClass, HandlerClass : IResponseHandler<ResponseClass>>(
    val clientUserId: String?,
    val requestCode: Int,
    var isRequireMember: Boolean,
    private val resultListener: HandlerClass,
    var forceRefreshToken:Boolean = false,
    val showLoadingView:Boolean = true,
    var requestFinishListener: RequestListener? = null
): IResponseHandler<ResponseClass> {
    /**
     * Order matters: the finish listener hears completion before the result listener sees the
     * error, and a null finish listener is simply skipped.
     */
    override fun onFailure(error: SimpleErrorModel) {
        requestFinishListener?.onComplete()
        resultListener.onFailure(error)
    }

    /**
     * Success follows the same order, completion first and then the result.
     */
    override fun onSuccess(response: ResponseClass) {
        requestFinishListener?.onComplete()
        resultListener.onSuccess(response)
    }
}
