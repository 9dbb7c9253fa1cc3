package com.belnevio

/** Receives the outcome of MMEWrapper's background calls. */
interface MMEWrapperCallback {
    fun onSuccess(result: Map<String, *>)

    fun onError(exception: InMobileException)
}
