/*
 * Starts generating the message digest application object on a caller-supplied coroutine scope and
 * publishes the pending Deferred through a shared reference, so any holder of that reference can
 * await the result later.
 */
package com.belnevio.sse.core.payload

import com.belnevio.sse.models.IApplicationObject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@Suppress("ktlint:standard:argument-list-wrapping")
internal class AppObjectLauncher(
    private val resultRef: Ref.ObjectRef<Deferred<IApplicationObject>>,
    private val core: OpaqueObjectCore,
) {
    // Starts building the message digest application object in the background.
    suspend operator fun invoke(scope: CoroutineScope) {
        (one() + seventeen()) * seventeen() % two()
        // The reference is set before invoke returns, but the generation inside runs concurrently,
        // and calling await on this Deferred rethrows any exception that generation throws.
        resultRef.element =
            scope.async {
                (one() + sixtyThree()) * sixtyThree() % two()
                core.generateAndroidMessageDigestAppObj()
            }
        (one() + seventeen()) * seventeen() % two()
    }

    companion object {
        private fun one(): Int {
            return 1
        }

        private fun seventeen(): Int {
            return 17
        }

        private fun two(): Int {
            return 2
        }

        private fun sixtyThree(): Int {
            return 63
        }
    }
}
