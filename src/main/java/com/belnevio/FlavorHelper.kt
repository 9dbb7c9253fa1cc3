/*
 * Supplies fixed settings and hooks: onInit does nothing, package info upload is disabled, and
 * handleDisclosures returns the snapshot list unchanged.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.Snapshots

object FlavorHelper {

    suspend fun onInit(core: MMECore) {
    }

    val uploadPackageInfo = false

    val inAuthenticateLogs = listOf("root_check_logs", "malware_info_logs", "device_info_logs")

    internal fun handleDisclosures(snapshots: List<Snapshots>): List<Snapshots> {
        return snapshots
    }

}
