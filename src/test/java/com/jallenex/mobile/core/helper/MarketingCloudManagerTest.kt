/*
 * Configures the Marketing Cloud SDK with a push module, then drives the shared
 * MarketingCloudManager instance. Its logger hook is swapped for a lambda that records each (name,
 * value) pair, and setMCValues's callback collects every reported MCValues. The test checks that
 * repeated values are reported once and that an opt-out is logged and carried into later reports.
 */
package com.jallenex.mobile.core.helper

import android.content.Context
import com.google.gson.JsonObject
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The push registration (Marketing Cloud, on the SDK's stand-in): only changed values are written and reported; a subscription change is logged with its trigger. */
@RunWith(RobolectricTestRunner::class)
class MarketingCloudManagerTest {

    @Test
    fun writesAndReportsOnlyChangedValuesAndLogsASubscriptionChange() {
        val app = RuntimeEnvironment.getApplication() as Context
        // The SDK is configured before the manager is used; the empty trailing lambda receives the
        // SDK's init status and ignores it.
        SFMCSdk.configure(app, SFMCSdkModuleConfig.build {
            pushModuleConfig = MarketingCloudConfig.builder().setApplicationId("app").setAccessToken("token").build(app)
        }) {}
        val events = mutableListOf<Pair<String, Any?>>()
        // apply sets the context and the logger on the shared instance, so the events list sees
        // every value the manager logs from here on.
        val manager = MarketingCloudManager.instance.apply { context = app; sendLoggerFunc = { name, value -> events.add(name to value) } }
        val reported = mutableListOf<MarketingCloudManager.MCValues>()

        manager.setMCValues(memberId = "1234567890", locale = "en", eventName = "Sign-in") { reported.add(it) }
        // The same member id and locale a second time do not trigger the callback, so reported
        // still has one entry.
        manager.setMCValues(memberId = "1234567890", locale = "en", eventName = "Sign-in") { reported.add(it) }
        assertEquals(1, reported.size)
        assertEquals("1234567890", reported[0].memberID)
        assertEquals("en", reported[0].locale)

        // The opt-out with the sign-out trigger logs exactly one event, named
        // MarketingCloudStatus, whose JsonObject has action "Opt-out".
        manager.updateSubscriptionStatus(false, MarketingCloudManager.MCEventType.TriggerBySignOut.actionString)
        assertEquals("MarketingCloudStatus", events.single().first)
        assertEquals("Opt-out", (events.single().second as JsonObject)["action"].asString)
        // Only the locale changes here; the report that follows has push disabled, carried over
        // from the opt-out.
        manager.setMCValues(locale = "zh", eventName = "Locale change") { reported.add(it) }
        assertFalse(reported.last().pushEnable)
    }
}
