package com.norvitix.android.orconnect.callback

import com.norvitix.android.orconnect.models.SimpleErrorModel

/**
 * A callback to be invoked when the asynchronous request is completed
 */
interface IResponseHandler<in SuccessResponseClass> {
    /**
    The callback that will be invoked if the asynchronous request is succeeded.
     */
    fun onSuccess(response: SuccessResponseClass)

    /**
    The callback that will be invoked if the asynchronous request is failed.
     */
    fun onFailure(error: SimpleErrorModel)
}
