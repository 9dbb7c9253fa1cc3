/*
 * Campaign registration and its pages, started as the app starts them: the opener keeps
 * the campaign in NativeContentStore and routes to CAMPAIGN_REGISTER_PAGE; registration goes to the server
 * replacement's promotion service. Also the in-app rating prompt's rules and the registered offers.
 */
package com.am.amlmobile.promotion

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.am.amlmobile.HostedApp
import com.am.amlmobile.TestApp
import com.am.amlmobile.TestApp.app
import com.am.amlmobile.api.promotion.model.response.CampaignCarouselItem
import com.am.amlmobile.api.promotion.model.response.OfferListResponse
import com.am.amlmobile.compose.campaign.CampaignDetailActivity
import com.am.amlmobile.compose.campaign.CampaignViewModel
import com.am.amlmobile.compose.offerhub.registered.RegisteredOfferActivity
import com.am.amlmobile.compose.offerhub.registered.RegisteredOfferViewModel
import com.am.amlmobile.expirePage.ExpirePageActivity
import com.am.amlmobile.nativeContentPage.NativeContentStore
import com.am.amlmobile.navigation.NavigationActivity
import com.am.amlmobile.ratingFlow.InAppRatingHelper
import com.am.amlmobile.ratingFlow.InAppRatingHelper.FromWhere
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.successPage.SuccessPageActivity
import com.jallenex.cxmobile.lrp_profile_aos.utils.StatusTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Each test builds its own state (sign-in, stored campaign or content, launcher activity) on
 * HostedApp under Robolectric, and no fields are shared between tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostedApp::class)
class CampaignsTest {

    /**
     * Runs before every test, so each one starts with the server replacement serving.
     */
    @Before
    fun setUp() {
        TestApp.serve()
        com.jallenex.cxmobile.cxServiceMeta.MetadataDownload.translations()
    }

    /** Opens a campaign's page as a campaign link does. */
    private fun open(code: String, end: Long, consent: Boolean? = true): ActivityController<CampaignDetailActivity> {
        // The campaign is kept under the "summer-dining" key with the given code, end timestamp
        // and consent value; the constructor arguments are positional, so the consent and end have
        // to stay in these slots.
        NativeContentStore.put("summer-dining", code, "campaigns", campaign = CampaignCarouselItem(code, "Summer dining", null, null,
            "Double miles", listOf("DINE"), null, null, "I accept the terms", consent, true, null, end, null))
        // The route needs an activity to start from, and a bare one is enough for that.
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.CAMPAIGN_REGISTER_PAGE, launcher)
        // The route's intent is checked for CampaignDetailActivity before it is built, so a
        // routing change fails here rather than on a later lookup.
        val intent = TestApp.next()!!
        assertEquals(CampaignDetailActivity::class.java.name, intent.component!!.className)
        // The controller is returned, not the activity, so registerAcrossRecreation can recreate
        // the page.
        return Robolectric.buildActivity(CampaignDetailActivity::class.java, intent).setup()
    }

    /** Register needs the consent; with it, the member is registered and the success page opens; its button goes
     * home and closes the campaign page. */
    @Test
    fun registerForACampaign() {
        TestApp.signIn()
        val page = open("CAMP01", 4102444800000).get()
        // With consent true the box is required, so this first tap only shows the validation text
        // that the next line expects.
        TestApp.tap(page, "registerButton")
        assertTrue(TestApp.composeTexts(page).toString(), "Please accept the terms" in TestApp.composeTexts(page))
        TestApp.tap(page, "consentCheckbox")
        TestApp.tap(page, "registerButton")
        // The success page is started for a result, so the campaign page later learns how it
        // closed.
        var success: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        TestApp.until { shadowOf(page).nextStartedActivityForResult?.also { success = it } != null }
        assertEquals(SuccessPageActivity::class.java.name, success!!.intent.component!!.className)
        // A successful registration stamps a registered date on the content held in
        // NativeContentStore.
        assertTrue(NativeContentStore.nativeContent().value!!.registeredDate() != null)
        val done = Robolectric.buildActivity(SuccessPageActivity::class.java, success!!.intent).setup().get()
        assertTrue(TestApp.composeTexts(done).toString(), "You're in Summer dining" in TestApp.composeTexts(done))
        TestApp.tap(done, "Back home")
        assertEquals(NavigationActivity::class.java.name, TestApp.next()!!.component!!.className)
        // The success page's result code is handed back to the campaign page, and the campaign
        // page finishes in response.
        shadowOf(page).receiveResult(success!!.intent, shadowOf(done).resultCode, null)
        assertTrue(page.isFinishing)
    }

    /** A campaign whose content gives no consent value shows its box as optional: register goes ahead unticked. */
    @Test
    fun registerWithOptionalConsent() {
        TestApp.signIn()
        val page = open("CAMP01", 4102444800000, consent = null).get()
        // No consent tap is made here, and registration still goes through because a null consent
        // makes the box optional.
        TestApp.tap(page, "registerButton")
        var success: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        TestApp.until { shadowOf(page).nextStartedActivityForResult?.also { success = it } != null }
        assertEquals(SuccessPageActivity::class.java.name, success?.intent?.component?.className)
    }

    /** The page turned while its registration call runs still opens the success page, once, and its button
     * is no longer loading. */
    @Test
    fun registerAcrossRecreation() {
        TestApp.signIn()
        val page = open("CAMP01", 4102444800000, consent = null)
        // The test tag may sit on a child node that has no click action, so the loop climbs the
        // parents until it finds the node that has one.
        var button = TestApp.nodes(TestApp.compose(page.get())).first { it.config.getOrNull(SemanticsProperties.TestTag) == "registerButton" }
        while (SemanticsActions.OnClick !in button.config) button = button.parent!!
        // The click is invoked directly and not waited on, so the registration call is still
        // running when the page is recreated.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        // The same controller now holds the new activity, and the success page is expected to be
        // started from that one.
        val turned = page.recreate().get()
        var success: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        TestApp.until { shadowOf(turned).nextStartedActivityForResult?.also { success = it } != null }
        assertEquals(SuccessPageActivity::class.java.name, success?.intent?.component?.className)
        // A second recreation must not start the success page again, so generateSequence drains
        // every intent started for a result and none may be the success page.
        page.recreate()
        assertFalse(generateSequence { shadowOf(page.get()).nextStartedActivityForResult }.any { it.intent.component?.className == SuccessPageActivity::class.java.name })
        // The view model outlives the recreations, and its loading flag has to be back to false
        // once the call has finished.
        assertEquals(false, ViewModelProvider(page.get())[CampaignViewModel::class.java].isCtaButtonLoading().value)
    }

    /** A campaign past its end at the service opens the campaign-ended page, whose button returns home. */
    @Test
    fun campaignEndedPage() {
        TestApp.signIn()
        val page = open("CAMP_ENDED", 4102444800000).get()
        // Consent is ticked first, so the register tap reaches the service, which answers
        // CAMP_ENDED as ended.
        TestApp.tap(page, "consentCheckbox")
        TestApp.tap(page, "registerButton")
        var ended: Intent? = null
        TestApp.until { TestApp.next()?.also { ended = it } != null }
        assertEquals(ExpirePageActivity::class.java.name, ended!!.component!!.className)
        val expired = Robolectric.buildActivity(ExpirePageActivity::class.java, ended).setup().get()
        assertTrue(TestApp.composeTexts(expired).toString(), "CAMP_ENDED has ended" in TestApp.composeTexts(expired))
        TestApp.tap(expired, "Explore more")
        assertEquals(NavigationActivity::class.java.name, TestApp.next()!!.component!!.className)
        // The "Explore more" button both routes home and finishes the ended page.
        assertTrue(expired.isFinishing)
    }

    /** The prompt needs the toggle; from the profile also a transaction; and none within the interval of the last. */
    @Test
    fun inAppRatingPromptRules() {
        (StatusTracker::class.java.getDeclaredField("completed").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicInteger).set(0)
        // With the tracker's completed counter reset to zero, a campaign prompt is allowed, but a
        // profile prompt is not until a transaction is tracked.
        assertTrue(InAppRatingHelper.shouldShowRating(FromWhere.CAMPAIGN, "1234567890"))
        assertFalse(InAppRatingHelper.shouldShowRating(FromWhere.PROFILE, "1234567890"))
        StatusTracker.track()
        assertTrue(InAppRatingHelper.shouldShowRating(FromWhere.PROFILE, "1234567890"))
        // The last prompt time is kept per member number, so only 1234567890 is held back and
        // 2233445566 still passes.
        InAppRatingHelper.saveLastPromptTime("1234567890")
        assertFalse(InAppRatingHelper.shouldShowRating(FromWhere.CAMPAIGN, "1234567890"))
        assertTrue(InAppRatingHelper.shouldShowRating(FromWhere.CAMPAIGN, "2233445566"))
        // Setting the campaign toggle's translation to "false" turns off campaign prompts even for
        // a member who passes the interval check.
        TestApp.translations("lscommon.rating.toggle.campaign.label" to "false")
        assertFalse(InAppRatingHelper.shouldShowRating(FromWhere.CAMPAIGN, "2233445566"))
    }

    /** A native content page, opened as its link opens it (content kept in NativeContentStore, then the route),
     * shows the content's title and text. */
    @Test
    fun nativeContentPage() {
        // The content is parsed with Gson from the same JSON fields the response model reads.
        NativeContentStore.put("spa-week", "SPA", "offers", content = com.google.gson.Gson().fromJson(
            """{"cardTitle":"Spa week","description":"Relax with double miles","ctaLabel":"Learn more","ctaUrl":"https://spa.example/"}""",
            com.am.amlmobile.api.meta.model.response.NativeContentPageResponse::class.java))
        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        AppRouter().navigate(LSRouterType.NATIVE_CONTENT_PAGE, launcher)
        val page = TestApp.screen(TestApp.next()!!)
        // Both view texts and Compose texts are searched, so the check passes whichever kind of UI
        // draws the page.
        TestApp.until { "Spa week" in TestApp.texts(page) + TestApp.composeTexts(page) }
        val shown = TestApp.texts(page) + TestApp.composeTexts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Spa week", "Relax with double miles")))
    }

    /** The registered offers: the active ones by end time, then the expired ones. */
    @Test
    fun registeredOffers() {
        // The response is handed to the view model before the activity is built, so the page shows
        // it without a server call.
        RegisteredOfferViewModel.keep(com.google.gson.Gson().fromJson("""{"items":[
            {"cardTitle":"Spa week","isExpired":false,"endTimestamp":4102444800000},
            {"cardTitle":"Tea set","isExpired":false,"endTimestamp":4000000000000},
            {"cardTitle":"Old lounge offer","isExpired":true,"registeredTimestamp":1600000000000}]}""", OfferListResponse::class.java))
        val page = Robolectric.buildActivity(RegisteredOfferActivity::class.java, Intent(app, RegisteredOfferActivity::class.java)).setup().get()
        // Only the known labels are kept, in order: active items sort by ascending endTimestamp
        // (4000000000000 for Tea set before 4102444800000 for Spa week), then the expired item
        // follows.
        assertEquals(listOf("Active", "Tea set", "Spa week", "Expired", "Old lounge offer"),
            TestApp.composeTexts(page).filter { it in setOf("Active", "Tea set", "Spa week", "Expired", "Old lounge offer") })
    }
}
