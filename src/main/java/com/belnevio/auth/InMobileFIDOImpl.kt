/*
 * Connects a FIDO passkey facade to an Android activity. create must be called on the main thread
 * before the activity is STARTED: it starts the core, builds the instance and binds it to the
 * activity. Binding launches a coroutine that reads site config from the inmobile.properties asset
 * and builds the server API, storing both in deferreds. setup must be called off the main thread;
 * it checks registration, entitlement and binding, then waits for the server API before setting a
 * volatile flag. The start methods check that flag and hand the work to the bound agent inside the
 * activity's lifecycle scope, and an ON_DESTROY observer clears the agent and scope.
 */
package com.belnevio.auth

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.belnevio.InMobileException
import com.belnevio.auth.api.AFAServerApi
import com.belnevio.auth.api.AuthenticatorSiteConfig
import com.belnevio.sse.core.CoreHelper
import com.belnevio.sse.core.api.ApiCore
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.sse.core.api.EntitlementsService
import com.belnevio.sse.logging.Bio
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.util.Properties

class InMobileFIDOImpl(
    private val apiCore: ApiCore,
    private val entitlementService: EntitlementsService,
    ) : InMobileFIDO {


    /**
     * Returns the scope stored by bindToLifecycle; it is null before binding and after ON_DESTROY,
     * and in both cases this throws.
     */
    private fun requireLifecycleScope() : LifecycleCoroutineScope {
        return lifecycleScope
            ?: throw InMobileFidoException.illegalState("This InMobileFIDO instance is not bound to an active Activity lifecycle")
    }

    private fun requireEntitlement() {
        if (!entitlementService.hasEntitlement(Entitlements.FIDO)) {
            throw InMobileException(
                "SDK_LICENSE: INMOBILEFIDO_NOT_PROVISIONED",
                "SDK_LICENSE: INMOBILEFIDO_NOT_PROVISIONED",
                "Entitlement for InMobileFIDO could not be confirmed"
            )
        }
    }

    companion object {
        /**
         * Runs on Dispatchers.Default, so asset I/O stays off the caller's thread. Any failure
         * while opening, loading or building the config is logged and rethrown as an illegal-state
         * exception, and bindToLifecycle records it in siteConfigDeferred.
         */
        private suspend fun loadSiteConfig(context: Context) = withContext(Dispatchers.Default) {
            runCatching {
                Properties().apply {
                    context.assets.open("inmobile.properties").use { load(it) }
                }.run {
                    AuthenticatorSiteConfig(
                        registrationURL = getNonBlankProperty("fido.passkeyRegistrationURL"),
                        authenticationURL = getNonBlankProperty("fido.passkeyAuthenticationURL"),
                        relyingPartyDomain = getNonBlankProperty("fido.relyingPartyDomain")
                    )
                }
            }.getOrElse { throwable ->
                Bio.e("Error loading config from inmobile.properties")
                Bio.e(throwable)
                throw InMobileFidoException.illegalState("Error loading config from inmobile.properties: ${throwable.message}")
            }
        }

        @Throws(InMobileException::class)
        private fun ensureMainThread() {
            if (Looper.getMainLooper().thread != Thread.currentThread()) {
                throw InMobileFidoException.illegalState("This method must be called from the main Thread")
            }
        }


        @Throws(InMobileException::class)
        fun create(activity: ComponentActivity, callback: InMobileFIDO.Callback) : InMobileFIDOImpl {
            ensureMainThread()
            // coreStartup's result supplies api and entitlements, and the binding happens inside
            // create, so callers always receive an instance that is already bound.
            return CoreHelper.coreStartup(activity).run {
                InMobileFIDOImpl(api, entitlements)
            }.apply {
                bindToLifecycle(activity, callback)
            }
        }
    }


    /**
     * The coroutine in bindToLifecycle completes each deferred once. The agent receives both of
     * them, and setup waits on the server API deferred.
     */
    private val siteConfigDeferred = CompletableDeferred<AuthenticatorSiteConfig>()
    private val afaRemoteApiDeferred = CompletableDeferred<AFAServerApi>()
    private var lifecycleScope: LifecycleCoroutineScope? = null

    private suspend fun requireActivityBinding() : LifecycleAwareFidoAgent {
        if (agent == null) {
            // Give a pending lifecycle binding one chance to complete before failing
            yield()
        }
        return agent
            ?: throw InMobileFidoException.illegalState("This InMobileFIDO instance is not bound to an active Activity lifecycle")
    }

    private fun requireCoreRegistered() {
        apiCore.requireRegistered()
    }

    private var agent: LifecycleAwareFidoAgent? = null
    // Creating the InMobileFIDOImpl object does not do much, when binding to lifecycle do as much as possible, let the life cycle handle
    // the async stuff
    @Throws(InMobileException::class)
    private fun bindToLifecycle(
        activity: ComponentActivity,
        callback: InMobileFIDO.Callback,
    ) {
        lifecycleScope = activity.lifecycleScope
        // On a new instance this is never completed, so the config load is always launched.
        if (!afaRemoteApiDeferred.isCompleted) {
            activity.lifecycleScope.launch {
                runCatching {
                    loadSiteConfig(activity)
                }.onSuccess {
                    siteConfigDeferred.complete(it)
                }.onFailure {
                    siteConfigDeferred.completeExceptionally(it)
                }.mapCatching {
                    AFAServerApi(it)
                }.also {
                    it.onSuccess {
                        afaRemoteApiDeferred.complete(it)
                    }.onFailure {
                        afaRemoteApiDeferred.completeExceptionally(it)
                    }
                }
            }
        }
        val currentState = activity.lifecycle.currentState
        // The load coroutine is already launched when this check runs. The agent is built only
        // after the check passes, so an activity that is STARTED or RESUMED never gets an agent or
        // the destroy observer.
        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw InMobileFidoException.illegalState("Activity $activity is attempting to create an InMobileFIDO instance while current state is $currentState. Activities must call InMobileFIDO.create(...) before they are STARTED.")
        }
        agent = LifecycleAwareFidoAgent(activity, activity, activity.activityResultRegistry, callback, afaRemoteApiDeferred, siteConfigDeferred).apply {
            activity.lifecycle.addObserver(
                    LifecycleEventObserver { source, event ->
                        when (event) {
                            // setupIsComplete is not reset here, so after destruction the start
                            // methods pass requireSetupComplete and then fail in
                            // requireLifecycleScope.
                            Lifecycle.Event.ON_DESTROY -> {
                                // Null out agent and scope once the Activity is destroyed
                                agent = null
                                lifecycleScope = null
                            }
                            else -> Unit
                        }
                    }
                )
        }
    }

    /**
     * Volatile because setup writes the flag on a background thread, while the start methods read
     * it from whatever thread calls them.
     */
    @Volatile
    private var setupIsComplete = false

    @Throws(InMobileException::class, InterruptedException::class)
    override fun setup() {
        ensureNotOnMainThread()
        if (!setupIsComplete) {
            // runBlocking blocks the calling thread until every check passes and the server API
            // resolves, which is why the main thread is refused. If any step throws, the flag
            // stays false, so calling setup again repeats the checks.
            runBlocking(Dispatchers.Default) {
                requireCoreRegistered()
                requireEntitlement()
                requireActivityBinding()
                afaRemoteApiDeferred.await()
                setupIsComplete = true
            }
        }

    }

    private fun requireSetupComplete() {
        if (!setupIsComplete) {
            throw InMobileFidoException.illegalState("InMobileFIDO.setup() was not called, or did not complete")
        }
    }

    @Throws(InMobileException::class)
    private fun ensureNotOnMainThread() {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            throw InMobileFidoException.illegalState("This method cannot be called from the main Thread")
        }

    }

    override fun startRegistration(challenge: ByteArray, credentialUsername: String, credentialNameForDisplay: String) {
        requireSetupComplete()
        // launchWhenStarted runs the block only while the activity is at least STARTED, so a call
        // made while the activity is stopped waits. Exceptions thrown inside the block, such as a
        // missing binding, are not returned to the caller.
        requireLifecycleScope().launchWhenStarted {
            requireActivityBinding().passkeyStartRegistration(challenge, credentialUsername, credentialNameForDisplay)
        }
    }

    override fun startAuthentication(challenge: ByteArray) {
        requireSetupComplete()
        // Follows the same pattern as startRegistration: the setup check runs synchronously, and
        // the binding check runs later inside the coroutine.
        requireLifecycleScope().launchWhenStarted {
            requireActivityBinding().passkeyStartAuthentication(challenge)
        }
    }
}
