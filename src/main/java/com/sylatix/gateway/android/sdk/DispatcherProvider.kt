/*
 * Supplies coroutine dispatchers through default methods returning the kotlinx.coroutines
 * Dispatchers singletons, so an implementer can override any one of them to substitute another
 * dispatcher.
 */
package com.sylatix.gateway.android.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {

    fun default(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    fun io(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    fun main(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    fun unconfined(): CoroutineDispatcher {
        return Dispatchers.Unconfined
    }
}
