/*
 * Runs suspend work on a chosen coroutine dispatcher and hands the outcome to caller lambdas on
 * the main dispatcher. The io and main helpers pick a dispatcher from the shared dispatchers
 * provider and delegate to the callback overloads. Each overload launches into a fresh
 * CoroutineScope that is not kept, so calls are fire-and-forget and return no handle for
 * cancellation.
 */
package com.sylatix.gateway.android.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// exposes methods for executing operations in the background and passing results back to the caller via lambdas
object CoroutineWrapper {

    /**
     * Read on every call, so reassigning it changes both where later operations run and where
     * their results are delivered.
     */
    var dispatchers: DispatcherProvider = DefaultDispatcherProvider()

    fun <T> callback(dispatcher: CoroutineDispatcher, callback: (T?) -> Unit, operation: suspend () -> T?) {
        // Exceptions from operation are not caught in this overload, so callback is only reached
        // when operation returns, and a null result is passed through as is.
        CoroutineScope(dispatcher).launch {
            // perform the operation on the given dispatcher
            val result = operation()

            // and callback on the main thread
            withContext(dispatchers.main()) {
                callback(result)
            }
        }
    }

    fun <T> callback(
        dispatcher: CoroutineDispatcher,
        success: (T) -> Unit,
        error: (Throwable) -> Unit,
        operation: suspend () -> T
    ) {
        CoroutineScope(dispatcher).launch {
            // Catches Exception, not Throwable; a failure thrown inside success is also caught
            // here and routed to error.
            try {
                // perform the operation on the given dispatcher
                val result = operation()
                // and callback on the main thread
                withContext(dispatchers.main()) {
                    success(result)
                }
            } catch (err: Exception) {
                // error on the main thread
                withContext(dispatchers.main()) {
                    error(err)
                }
            }
        }
    }

    fun callback(
        dispatcher: CoroutineDispatcher,
        success: () -> Unit,
        error: (Throwable) -> Unit,
        operation: suspend () -> Unit
    ) {
        CoroutineScope(dispatcher).launch {
            try {
                // perform the operation on the given dispatcher
                operation()
                // and callback on the main thread
                withContext(dispatchers.main()) {
                    success()
                }
            } catch (err: Exception) {
                // error on the main thread
                withContext(dispatchers.main()) {
                    error(err)
                }
            }
        }
    }

    fun <T> io(success: (T) -> Unit, error: (Throwable) -> Unit, operation: suspend () -> T) {
        callback(dispatchers.io(), success, error, operation)
    }

    fun <T> io(callback: (T?) -> Unit, operation: suspend () -> T?) {
        callback(dispatchers.io(), callback, operation)
    }

    /**
     * The operation and both callbacks all run on the main dispatcher, so the context switch
     * around each callback stays on that same dispatcher.
     */
    fun main(success: () -> Unit, error: (Throwable) -> Unit, operation: suspend () -> Unit) {
        callback(dispatchers.main(), success, error, operation)
    }

}
