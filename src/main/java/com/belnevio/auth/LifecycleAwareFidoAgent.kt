/*
 * Runs passkey registration and sign-in for one Activity by pairing the authenticator server with
 * the platform FIDO2 client. Each flow has two halves. A start method fetches options from the
 * server, builds the platform request and launches its pending intent through a registered result
 * launcher. The launcher's result callback then checks the returned credential, posts it back to
 * the server and reports success or failure through the callback handler. The server token and
 * session id of the request in progress sit in fields that both flows share, so a start call must
 * come before its result, and a new start overwrites the earlier request.
 */
package com.belnevio.auth

import android.app.Activity
import android.content.Context
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.belnevio.InMobileException
import com.belnevio.auth.api.AFAServerApi
import com.belnevio.auth.api.AuthenticationRequestOptions
import com.belnevio.auth.api.AuthenticatorSiteConfig
import com.belnevio.auth.webauthn.PublicKeyCredentialForAssertion
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.logging.error
import com.google.android.gms.fido.Fido
import com.google.android.gms.fido.fido2.Fido2ApiClient
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAssertionResponse
import com.google.android.gms.fido.fido2.api.common.AuthenticatorErrorResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialDescriptor
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRequestOptions
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialUserEntity
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Drives the platform's FIDO2 client for one Activity: it asks the authenticator server for
 * options, launches the platform's passkey UI and hands its result back to the server. Its
 * result launchers are registered at construction, so it must be built before the Activity is
 * STARTED.
 */
internal class LifecycleAwareFidoAgent(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    registry: ActivityResultRegistry,
    callback: InMobileFIDO.Callback,
    val afaRemoteApi: Deferred<AFAServerApi>,
    private val siteConfig: Deferred<AuthenticatorSiteConfig>
) {
    val logger = Bio
    /**
     * Callback reports go through this handler, which shares the lifecycle scope the result
     * coroutines run in, so work started from results is cancelled when that lifecycle is
     * destroyed.
     */
    val callbackHandler = CallbackHandler(lifecycleOwner.lifecycleScope, callback)
    private val scope = lifecycleOwner.lifecycleScope

    val gmsFidoClient: Fido2ApiClient by lazy {
        if (context is Activity) Fido.getFido2ApiClient(context) else Fido.getFido2ApiClient(context)
    }

    /** The session of the passkey request in progress: its server token and the app's challenge. */
    private var afaToken: String? = null
    /**
     * Empty until a start call sets it; the result handlers pass whatever value it holds to the
     * success callbacks.
     */
    private var sessionId: String = ""

    /**
     * Registering with the registry and lifecycle owner must happen before the owner reaches
     * STARTED, which is why this is done in a field initializer; the key keeps this result apart
     * from the registration one.
     */
    val launcher: ActivityResultLauncher<IntentSenderRequest> =
        registry.register("inmobile_fido_authentication", lifecycleOwner, ActivityResultContracts.StartIntentSenderForResult()) {
            scope.launch { handleFidoClientAuthenticationResponse(it) }
        }

    private val registrationLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registry.register("inmobile_fido_registration", lifecycleOwner, ActivityResultContracts.StartIntentSenderForResult()) {
            scope.launch { RegistrationResultCoroutine(this@LifecycleAwareFidoAgent, it).invokeSuspend() }
        }

    /** WebAuthn user handles are 1 to 64 bytes. */
    fun validateUserHandle(userHandle: ByteArray) {
        // Example: an empty array or a 65-byte array fails, while 1 and 64 bytes pass.
        if (userHandle.isEmpty() || userHandle.size > 64) {
            throw InMobileFidoException.clientError("A user handle must be 1 to 64 bytes, not ${userHandle.size}")
        }
    }

    fun copyToGoogleCredentialRequestOptions(requestOptions: AuthenticationRequestOptions): PublicKeyCredentialRequestOptions {
        // Side effect: the token is kept for the authentication result handler, which sends it
        // back to the server.
        afaToken = requestOptions.afaToken
        return PublicKeyCredentialRequestOptions.Builder()
            .setChallenge(requestOptions.challenge)
            .setRpId(requestOptions.rpId)
            .setTimeoutSeconds(requestOptions.timeoutSeconds)
            .setAllowList(requestOptions.allowCredentials?.map {
                // Only the credential id is copied and transports are left null; a null allow list
                // from the server stays null.
                PublicKeyCredentialDescriptor(PublicKeyCredentialType.PUBLIC_KEY.toString(), it.id, null)
            })
            .build()
    }

    suspend fun passkeyStartRegistration(challenge: ByteArray, credentialUsername: String, credentialNameForDisplay: String) {
        // The challenge doubles as the session id, Base64 without line breaks; a 32-byte challenge
        // gives a 44-character string.
        sessionId = Base64.encodeToString(challenge, Base64.NO_WRAP)
        // Failures from the server call, from building the options or from the pending-intent
        // request all end in the failure callback, and then nothing is launched.
        runCatching {
            val options = afaRemoteApi.await().registrationStart(challenge, credentialUsername, credentialNameForDisplay)
            afaToken = options.afaToken
            // When the server's relying party has no id, the domain from the site configuration is
            // used instead.
            val creation = PublicKeyCredentialCreationOptions.Builder()
                .setRp(PublicKeyCredentialRpEntity(options.rp.getId() ?: siteConfig.await().relyingPartyDomain, options.rp.name, null))
                .setUser(PublicKeyCredentialUserEntity(options.userId, options.userName, null, options.userDisplayName))
                .setChallenge(options.challenge)
                .setParameters(listOf(PublicKeyCredentialParameters(PublicKeyCredentialType.PUBLIC_KEY.toString(), -7)))
                .setTimeoutSeconds(options.timeoutSeconds)
                .build()
            gmsFidoClient.getRegisterPendingIntent(creation).await()
        }.onFailure { cause ->
            logger.error(throwable = cause, lazyMessage = { "Error while starting passkey registration" })
            // InMobileException causes reach the caller unchanged; any other cause is wrapped as a
            // server error that carries its message.
            callbackHandler.fireRegistrationFailed(
                cause as? InMobileException ?: InMobileFidoException.serverError("Error while starting passkey registration", cause)
            )
        }.onSuccess {
            // Only reached on success: the pending intent opens the platform passkey UI, whose
            // result comes back through the registration launcher.
            registrationLauncher.launch(IntentSenderRequest.Builder(it).build())
        }
    }

    suspend fun passkeyStartAuthentication(challenge: ByteArray) {
        sessionId = Base64.encodeToString(challenge, Base64.NO_WRAP)
        authenticationStartCoroutine(userHandle = null)
    }

    /**
     * Turns the activity result into a credential or throws a client error. Missing data or a
     * missing credential extra counts as a cancellation, and the message includes the result code;
     * an authenticator error response is reported with its code and message.
     */
    private fun credentialOf(result: ActivityResult): PublicKeyCredential {
        val bytes = result.data?.getByteArrayExtra(Fido.FIDO2_KEY_CREDENTIAL_EXTRA)
            ?: throw InMobileFidoException.clientError("The passkey request was cancelled (result ${result.resultCode})")
        val credential = PublicKeyCredential.deserializeFromBytes(bytes)
        val response = credential.response
        if (response is AuthenticatorErrorResponse) {
            throw InMobileFidoException.clientError("${response.errorCode}: ${response.errorMessage}")
        }
        return credential
    }

    suspend fun handleFidoClientRegistrationResponse(result: ActivityResult) {
        runCatching {
            val credential = credentialOf(result)
            // requireNotNull fails when no registration start set the token; that
            // IllegalArgumentException is wrapped as a server error below.
            val answer = afaRemoteApi.await().registrationResult(requireNotNull(afaToken), requireNotNull(credential.serializeToBytes()))
            if (!answer.isSuccess) throw InMobileFidoException.serverError("Registration refused: ${answer.code} ${answer.description}")
            // The credential's raw id is the value handed to the success callback.
            requireNotNull(credential.rawId)
        }.onSuccess {
            callbackHandler.fireRegistrationSuccessful(it, sessionId)
        }.onFailure { cause ->
            callbackHandler.fireRegistrationFailed(
                cause as? InMobileException ?: InMobileFidoException.serverError("Error while finishing passkey registration", cause)
            )
        }
    }

    private suspend fun handleFidoClientAuthenticationResponse(result: ActivityResult) {
        runCatching {
            val credential = credentialOf(result)
            // A response that is not an assertion throws ClassCastException inside runCatching and
            // is reported as a server error.
            val response = credential.response as AuthenticatorAssertionResponse
            val assertion = PublicKeyCredentialForAssertion(
                rawId = requireNotNull(credential.rawId),
                response = PublicKeyCredentialForAssertion.Response(
                    response.clientDataJSON, response.authenticatorData, response.signature, response.userHandle
                )
            )
            // A missing user handle is sent to the server as an empty array.
            val answer = afaRemoteApi.await()
                .authenticationResult(requireNotNull(afaToken), response.userHandle ?: ByteArray(0), assertion)
            if (!answer.isSuccess) throw InMobileFidoException.serverError("Authentication refused: ${answer.code} ${answer.description}")
            // Once the server accepts, the assertion's signature is the value handed to the
            // success callback.
            requireNotNull(response.signature)
        }.onSuccess {
            callbackHandler.fireAuthenticationSuccessful(it, sessionId)
        }.onFailure { cause ->
            callbackHandler.fireAuthenticationFailed(
                cause as? InMobileException ?: InMobileFidoException.serverError("Error while finishing passkey authentication", cause)
            )
        }
    }
}
