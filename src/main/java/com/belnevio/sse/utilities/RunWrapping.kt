package com.belnevio.sse.utilities

import com.belnevio.InMobileException
import com.belnevio.MMEWrapperCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One of MMEWrapper's background calls. */
interface WrappedCall {
    suspend fun invoke(): Map<String, *>
}

/**
 * Runs [block] in [scope] and reports to [callback]: its result, its InMobileException, or any
 * other failure as an InMobileException with [errorCode] and [messagePrefix].
 */
fun runWrapping(
    scope: CoroutineScope,
    errorCode: String,
    messagePrefix: String,
    callback: MMEWrapperCallback,
    block: WrappedCall
) {
    scope.launch {
        val result = try {
            block.invoke()
        } catch (e: InMobileException) {
            callback.onError(e)
            return@launch
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            callback.onError(InMobileException("UNEXPECTED_ERROR", errorCode, "$messagePrefix ${t.javaClass.simpleName}: ${t.message}"))
            return@launch
        }
        callback.onSuccess(result)
    }
}
