package com.belnevio.sse

import com.belnevio.MalwareLog
import com.belnevio.RootLog
import com.belnevio.sse.core.MMECore
import kotlinx.coroutines.runBlocking

/** Blocking calls on a started core, for callers that do not use coroutines. */
class MMEWrapperCommon(private val core: MMECore) {

    fun isRegistered(): Boolean = core.isRegistered()

    fun getRootDetectionState(findHiddenBinaries: Boolean = false): RootLog =
        runBlocking { core.api.getRootDetectionState(findHiddenBinaries) }

    fun getMalwareDetectionState(): MalwareLog =
        runBlocking { core.api.getMalwareDetectionState() }
}
