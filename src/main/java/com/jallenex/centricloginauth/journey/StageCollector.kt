/*
 * Collects journey results and records the node's stage on the journey as the latest page stage,
 * but only when StageTypeUtils deems it trackable; results without a node or stage are skipped.
 */
package com.jallenex.centricloginauth.journey

import kotlinx.coroutines.flow.FlowCollector
import model.JourneyResult

/**
 * Flow collector that records the latest trackable page stage on the journey.
 */
internal class StageCollector(private val journey: CxJourney) : FlowCollector<JourneyResult> {

    override suspend fun emit(value: JourneyResult) {
        handleStage(value)
    }

    suspend fun handleStage(result: JourneyResult) {
        val stage = result.node?.stageType ?: return
        if (StageTypeUtils.isTrackable(stage)) {
            journey.setLatestPageStage(stage)
        }
    }
}
