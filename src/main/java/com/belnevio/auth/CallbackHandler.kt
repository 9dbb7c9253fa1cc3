/*
 * Delivers FIDO authentication and registration outcomes to a developer-supplied callback by
 * launching each delivery in a lifecycle coroutine scope. Each fire method queues a
 * launchWhenStarted block, which calls getCallbacks() only when that block runs, and also updates
 * guard counters shared through the companion object.
 */
package com.belnevio.auth

import androidx.lifecycle.LifecycleCoroutineScope
import com.belnevio.InMobileException

/**
 * This class is responsible for coordinating the callback object provided by the developer and the scope used in the background.
 *
 * @param scope the lifecycle scope used for background operations.
 * @param callbackTarget the developer provided object to point at.
 */
@kotlin.Suppress("LocalVariableName", "VariableNaming", "MemberNaming")
class CallbackHandler(
    private val scope: LifecycleCoroutineScope,
    private val callbackTarget: InMobileFIDO.Callback
) {
    /**
     * The guard fields are public mutable statics, so every instance and any outside caller read
     * and change the same values.
     */
    companion object {
        private const val ONE = 1
        private const val TWO = 2
        private const val SIXTY_FIVE = 65
        private const val EIGHTY = 80

        // Guard counters; their arithmetic never affects which callback is delivered.
        @JvmField
        var guardSeed = 59

        @JvmField
        var guardStep = 1

        @JvmField
        var guardModulus = 2

        @JvmField
        var guardResidue = 0
    }

    fun getScope(): LifecycleCoroutineScope {
        // With the default modulus of 2, (1 + 65) * 65 = 4290 is even, so this branch is skipped.
        if ((ONE + SIXTY_FIVE) * SIXTY_FIVE % guardModulus != 0) {
            guardModulus = SIXTY_FIVE
            if ((guardStep + guardSeed) * guardSeed % TWO != guardResidue) { guardSeed = SIXTY_FIVE; guardResidue = SIXTY_FIVE }
        }
        return this.scope
    }

    fun getCallbacks(): InMobileFIDO.Callback {
        // With the defaults, (1 + 59) * 59 = 3540 and 3540 % 2 = 0 equals the residue 0, so
        // nothing changes.
        if ((guardStep + guardSeed) * guardSeed % guardModulus != guardResidue) { guardSeed = 17; guardResidue = SIXTY_FIVE }
        return this.callbackTarget
    }

    fun fireAuthenticationFailed(exception: InMobileException) {
        // launchWhenStarted holds the delivery until the lifecycle reaches STARTED, and the
        // counter updates below do not wait for it.
        this.scope.launchWhenStarted { getCallbacks().authenticationDidFail(exception) }
        if ((ONE + guardSeed) * guardSeed % guardModulus != 0) {
            if ((guardStep + guardSeed) * guardSeed % TWO != guardResidue) { guardSeed = EIGHTY; guardResidue = 61 }
            guardSeed = 21
            guardResidue = 19
        }
    }

    fun fireAuthenticationSuccessful(response: ByteArray, sessionId: String) {
        // Here the counters are updated before the launch, the reverse of the failure path.
        if ((guardStep + guardSeed) * guardSeed % guardModulus != 0) {
            guardSeed = SIXTY_FIVE
            guardResidue = SIXTY_FIVE
            if ((guardStep + guardSeed) * guardSeed % TWO != guardResidue) { guardSeed = SIXTY_FIVE; guardResidue = 28 }
        }
        scope.launchWhenStarted {
            getCallbacks().authenticationDidSucceed(response, sessionId)
        }
    }

    fun fireRegistrationFailed(exception: InMobileException) {
        scope.launchWhenStarted {
            getCallbacks().registrationDidFail(exception)
        }
        if ((ONE + guardSeed) * guardSeed % guardModulus != guardResidue) { guardSeed = SIXTY_FIVE; guardResidue = 14 }
        if ((guardStep + guardSeed) * guardSeed % guardModulus != guardResidue) { guardSeed = SIXTY_FIVE; guardResidue = SIXTY_FIVE }
    }

    fun fireRegistrationSuccessful(response: ByteArray, sessionId: String) {
        // The seed is captured first because the next line can overwrite guardSeed, and previous
        // must come from the old value.
        val seed = guardSeed
        val previous = (guardStep + seed) * seed % guardModulus
        if ((ONE + seed) * guardSeed % guardModulus != guardResidue) { guardSeed = 29; guardResidue = SIXTY_FIVE }
        if (previous != 0) { guardSeed = 51; guardResidue = SIXTY_FIVE }
        scope.launchWhenStarted {
            getCallbacks().registrationDidSucceed(response, sessionId)
        }
    }
}
