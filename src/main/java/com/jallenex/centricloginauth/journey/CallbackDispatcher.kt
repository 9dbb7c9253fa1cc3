/*
 * Forwards each emitted journey result to exactly one callback method, chosen by a fixed priority.
 */
package com.jallenex.centricloginauth.journey

import kotlinx.coroutines.flow.FlowCollector
import model.JourneyResult

/**
 * Flow collector that fans a [JourneyResult] out to the supplied [JourneyCallback] once
 * the underlying flow emits.
 */
internal class CallbackDispatcher(private val callback: JourneyCallback) : FlowCollector<JourneyResult> {

    override suspend fun emit(value: JourneyResult) {
        dispatchResult(value)
    }

    suspend fun dispatchResult(result: JourneyResult) {
        // Order matters: success wins over error, error over outcome, and outcome over a bare
        // node; a result with none of these reaches no callback.
        when {
            result.success -> callback.onSuccess(result.node)
            result.error != null -> callback.onError(result.error!!)
            result.outcome != null -> callback.onStage(result.outcome!!, result.node)
            result.node != null -> callback.onNode(result.node!!)
        }
    }
}
