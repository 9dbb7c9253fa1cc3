/*
 * Holds an activity result and passes it to the agent's registration response handler when
 * invoked.
 */
package com.belnevio.auth

import androidx.activity.result.ActivityResult

internal class RegistrationResultCoroutine(
    private val agent: LifecycleAwareFidoAgent,
    private val result: ActivityResult
) {
    suspend fun invokeSuspend() {
        agent.handleFidoClientRegistrationResponse(
            result = result
        )
    }
}
