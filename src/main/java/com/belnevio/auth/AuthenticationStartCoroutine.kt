/*
 * Starts FIDO authentication: it validates a non-null user handle, fetches request options from
 * the remote API, and converts them for the Google FIDO client to get a sign pending intent. It
 * then launches that intent. Failures are logged and reported through the callback handler instead
 * of being thrown.
 */
package com.belnevio.auth

import androidx.activity.result.IntentSenderRequest
import com.belnevio.InMobileException
import com.belnevio.sse.logging.error
import kotlinx.coroutines.tasks.await

internal suspend fun LifecycleAwareFidoAgent.authenticationStartCoroutine(
    userHandle: ByteArray?
) {
    // Every step runs inside runCatching, so onSuccess launches only after the pending intent task
    // has completed.
    runCatching {
        userHandle?.let {
            validateUserHandle(userHandle = it)
        }
        val getSignPendingIntentTask =
            gmsFidoClient.getSignPendingIntent(
                copyToGoogleCredentialRequestOptions(
                    requestOptions = afaRemoteApi.await()
                        .authenticationStart(userHandle = userHandle)
                )
            )

        getSignPendingIntentTask.await()
    }.onFailure { cause ->
        logger.error(
            throwable = cause,
            lazyMessage = { "Error while attempting to start authentication negotiation with the server" }
        )
        // An InMobileException is passed on unchanged; any other cause is wrapped as a server
        // error that keeps the cause.
        callbackHandler.fireAuthenticationFailed(
            exception =
            if (cause is InMobileException) {
                cause
            } else {
                InMobileFidoException.serverError(
                    description = "Error while attempting to start authentication negotiation with the server",
                    metadata = cause
                )
            }
        )
    }.onSuccess {
        launcher.launch(
            IntentSenderRequest.Builder(it)
                .build()
        )
    }
}
