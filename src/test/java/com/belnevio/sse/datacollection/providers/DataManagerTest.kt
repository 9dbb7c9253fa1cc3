/*
 * Tests DataManager with a fake telephony provider whose four identifiers answer with a numeric
 * string, null, an exception object and a permission-denied result. One test registers it
 * alongside TelephonyInfoLogsProvider and checks the single JSON snapshot in the telephony log.
 * The other checks coercion and the result accessors, and checks that an identifier no provider
 * lists has no raw result. It also checks that a repeated request is served from the cache until
 * invalidate() makes every identifier be fetched again.
 */
package com.belnevio.sse.datacollection.providers

import com.belnevio.sse.datacollection.core.TelephonyInfoLogsProvider
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** sse data collection: providers, coercion, the cache and the telephony log. */
@RunWith(RobolectricTestRunner::class)
class DataManagerTest {
    /**
     * calls counts provide() invocations, so the caching test can tell cached answers from fresh
     * ones.
     */
    private class TelephonyProvider : DataProvider {
        var calls = 0
        override val dataProvided = listOf(
            DataIdentifiers.TELEPHONY_PHONE_TYPE,
            DataIdentifiers.TELEPHONY_NETWORK_NAME,
            DataIdentifiers.TELEPHONY_SIM_STATE,
            DataIdentifiers.TELEPHONY_SUBSCRIBER_ID
        )

        /**
         * The exception is returned as a value, not thrown. DataManager's results turn it into an
         * exception on getOrThrow.
         */
        override suspend fun provide(id: DataIdentifier<*>): Any? {
            calls++
            return when (id) {
                // The string "1" is coerced to the integer 1, as both tests assert.
                DataIdentifiers.TELEPHONY_PHONE_TYPE -> "1"
                DataIdentifiers.TELEPHONY_NETWORK_NAME -> null
                DataIdentifiers.TELEPHONY_SIM_STATE -> IllegalStateException("no SIM service")
                else -> CollectionResult.permissionDenied("android.permission.READ_PHONE_STATE")
            }
        }
    }

    @Test
    fun telephonyLogCollectsEveryTelephonyDatum() = runBlocking {
        val manager = DataManager()
        manager.registerProviders(listOf(TelephonyProvider(), TelephonyInfoLogsProvider(manager)))
        val log = manager.getData(listOf(DataIdentifiers.LogIDs.TELEPHONY_INFO_LOGS))
            .getOrThrow(DataIdentifiers.LogIDs.TELEPHONY_INFO_LOGS)!!
        // The log must hold exactly one snapshot, otherwise single() throws.
        val snapshot = log.single() as JsonObject
        assertEquals(JsonPrimitive(1), snapshot["phone_type"])
        // The null, the exception and the permission denial all appear as JsonNull, while mcc has
        // no key at all in the snapshot.
        assertEquals(JsonNull, snapshot["network_name"])
        assertEquals(JsonNull, snapshot["sim_state"])
        assertEquals(JsonNull, snapshot["subscriber_id"])
        assertNull(snapshot["mcc"])
    }

    @Test
    fun coercesCachesUntilInvalidatedAndReportsWhyADatumIsMissing() = runBlocking {
        val provider = TelephonyProvider()
        val manager = DataManager().apply { registerProviders(listOf(provider)) }
        // An identifier the provider does not list is added, to see what an unprovided datum
        // gives.
        val ids = provider.dataProvided + DataIdentifiers.TELEPHONY_MOBILE_COUNTRY_CODE
        val results = manager.getData(ids)
        assertEquals(1, results.getOrThrow(DataIdentifiers.TELEPHONY_PHONE_TYPE))
        assertNull(results.getOrThrow(DataIdentifiers.TELEPHONY_NETWORK_NAME))
        assertTrue(runCatching { results.getOrThrow(DataIdentifiers.TELEPHONY_SIM_STATE) }.exceptionOrNull() is IllegalStateException)
        // A permission-denied result reads as null through getOrThrow, yet getOrElse substitutes
        // the fallback for it.
        assertNull(results.getOrThrow(DataIdentifiers.TELEPHONY_SUBSCRIBER_ID))
        assertEquals("fallback", results.getOrElse(DataIdentifiers.TELEPHONY_SUBSCRIBER_ID) { "fallback" })
        assertNull(results.getRaw(DataIdentifiers.TELEPHONY_MOBILE_COUNTRY_CODE))

        manager.getData(provider.dataProvided)
        // The first request made four calls and the repeat made none, so the count stays at 4.
        // After invalidate() each of the four identifiers is fetched again, giving 8.
        assertEquals(4, provider.calls)
        manager.invalidate()
        manager.getData(provider.dataProvided)
        assertEquals(8, provider.calls)
    }
}
