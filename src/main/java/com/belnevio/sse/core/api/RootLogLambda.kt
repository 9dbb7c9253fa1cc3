package com.belnevio.sse.core.api

import com.belnevio.RootLog
import com.belnevio.sse.utilities.RootDetection
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a root detection
 * @param doSuExec - Whether to include the su command check
 * @return RootLog - Result of the root detection
 */
internal fun rootLogImpl(doSuExec: Boolean): suspend CoroutineScope.() -> RootLog = {
    RootDetection.getRootDetectionLog(doSuExec)
}
