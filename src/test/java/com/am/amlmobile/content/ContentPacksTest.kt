/*
 * Content packs: the launcher's splash fetches each pack for every language from the content server and
 * stores it; the language pack's feature toggles enable the campaigns, which are fetched after it. The splash also
 * fetches the translations of the member's locale, which the pages read their texts and lists from.
 */
package com.am.amlmobile.content

import com.am.amlmobile.HostedApp
import com.am.amlmobile.Launcher
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.blockchain.manager.CampaignManager
import com.am.amlmobile.compose.settingsV2.SettingsV2Activity
import com.am.amlmobile.preferences.AppPreferences
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class ContentPacksTest {

    @Before
    fun setUp() {
        TestApp.serve()
        CampaignManager.getInstance().setCampaignList(emptyList())
    }

    @Test
    fun splashStoresContentPacks() {
        Launcher.launch()
        TestApp.until { !CampaignManager.getInstance().campaignList.isNullOrEmpty() && AppPreferences.getAirportMap(app).isNotEmpty()
            && AppPreferences.getRegionList(app, "zh_TW") != null && AppPreferences.getDiningSubcategoryList(app, "en") != null
            && AppPreferences.getFinanceTip(app, "zh_TW", "TYPE_PARTNER_DETAIL") != null }
        assertEquals("Loading failed. Please try again.", AppPreferences.getOTAMessagesMap(app)["en"]!!.getMessage("loading_failed"))
        assertTrue(AppPreferences.isFeatureEnabled(app, "blockchain"))
        assertEquals(listOf("asia", "europe"), AppPreferences.getRegionList(app, "en")!!.continentList.map { it.code })
        assertEquals("London Heathrow", AppPreferences.getAirportMap(app)["LHR"]!!.getAirportName("zh_TW"))
        assertEquals(listOf("Chinese", "Japanese"), AppPreferences.getDiningSubcategoryList(app, "zh_TW")!!.map { it.title })
        // A tip's paragraphs become its lines.
        assertEquals("Pay with a partner card\nEarn miles on every purchase\n", AppPreferences.getFinanceTip(app, "en", "TYPE_DEFAULT")!!.content)
    }

    /** From the start, a signed-in member's settings menu shows the rows and the sign-out that the splash's
     * translations download brought. */
    @Test
    fun splashFetchesTheTranslations() {
        TestApp.signIn()
        Launcher.walkthroughSeen()
        Launcher.launch()
        TestApp.until { FeatureToggles.getSettingItem("lssettings") != null }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.SETTINGS_V2, host)
        val menu = Robolectric.buildActivity(SettingsV2Activity::class.java, TestApp.next()).setup().get()
        assertTrue(TestApp.composeTexts(menu).toString(),
            TestApp.composeTexts(menu).containsAll(listOf("Account", "Notifications", "Support", "About", "Sign out")))
    }
}
