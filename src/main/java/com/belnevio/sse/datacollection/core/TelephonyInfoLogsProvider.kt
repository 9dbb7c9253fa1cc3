/*
 * Requests a fixed list of telephony values from the DataManager in one call and returns them as a
 * single JSON snapshot inside an array.
 */
package com.belnevio.sse.datacollection.core

import android.annotation.SuppressLint
import com.belnevio.sse.datacollection.providers.DataIdentifiers
import com.belnevio.sse.datacollection.providers.DataManager
import com.belnevio.sse.datacollection.providers.SingleDatumProvider
import com.belnevio.sse.datacollection.snapshots.SnapshotBuilder
import kotlinx.serialization.json.JsonArray

/**
 * Passes the telephony info logs identifier to SingleDatumProvider and fixes the provided type to
 * JsonArray.
 */
class TelephonyInfoLogsProvider(private val dataManager: DataManager):SingleDatumProvider<JsonArray>(DataIdentifiers.LogIDs.TELEPHONY_INFO_LOGS) {

    /**
     * Only silences lint warnings; no permission is checked or requested here.
     */
    @SuppressLint("MissingPermission", "PrivateApi")
    override suspend fun provide(): JsonArray {
        // All identifiers go into one getData call, and the whole result is handed to
        // SnapshotBuilder unfiltered.
        val data = dataManager.getData(
            listOf(
                DataIdentifiers.TELEPHONY_MOBILE_COUNTRY_CODE,
                DataIdentifiers.TELEPHONY_ISO_COUNTRY_CODE ,
                DataIdentifiers.TELEPHONY_MOBILE_NETWORK_CODE,
                DataIdentifiers.TELEPHONY_PHONE_TYPE,
                DataIdentifiers.TELEPHONY_SIM_STATE,
                DataIdentifiers.TELEPHONY_NETWORK_NAME,
                DataIdentifiers.TELEPHONY_CELL_TOWER_ID,
                DataIdentifiers.TELEPHONY_LOCAL_AREA_CODE,
                DataIdentifiers.TELEPHONY_CELL_TOWER_LATITUDE,
                DataIdentifiers.TELEPHONY_CELL_TOWER_LONGITUDE,
                DataIdentifiers.TELEPHONY_SUBSCRIBER_ID,
                DataIdentifiers.TELEPHONY_NETWORK_TYPE,
                DataIdentifiers.TELEPHONY_GROUP_IDENTIFIER_LEVEL1,
                DataIdentifiers.TELEPHONY_MMS_USER_AGENT_PROFILE,
                DataIdentifiers.TELEPHONY_MMS_USER_AGENT,
                DataIdentifiers.TELEPHONY_NETWORK_COUNTRY_ISO,
                DataIdentifiers.TELEPHONY_PHONE_COUNT,
                DataIdentifiers.TELEPHONY_HAS_ICC_CARD,
                DataIdentifiers.TELEPHONY_HEARING_AID_COMPATIBLE,
                DataIdentifiers.TELEPHONY_IS_NETWORK_ROAMING,
                DataIdentifiers.TELEPHONY_IS_SMS_CAPABLE,
                DataIdentifiers.TELEPHONY_IS_TTY_MODE_SUPPORTED,
                DataIdentifiers.TELEPHONY_IS_VOICE_CAPABLE,
                DataIdentifiers.TELEPHONY_IS_WORLD_PHONE
            )
        )
        // The snapshot is wrapped as the only element, so the returned array always holds exactly
        // one entry.
        return JsonArray(listOf(SnapshotBuilder(data).formJson {
            // Runs inside the formJson block, so this setting is applied to the builder for the
            // whole snapshot.
            it.swallowExceptions()
        }))
    }
}
