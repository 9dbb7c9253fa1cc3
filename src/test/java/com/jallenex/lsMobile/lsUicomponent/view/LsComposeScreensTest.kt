/*
 * Composes the kit's scaffold, expiry, success and campaign screens with ComposeProbe, then checks
 * which texts and test tags appear and which callbacks fire on clicks. Callbacks are counted in
 * local variables or in a list captured by the composable lambdas. Each probe click idles the
 * looper, so assertions can read those counters directly afterwards.
 */
package com.jallenex.lsMobile.lsUicomponent.view

import com.jallenex.lsMobile.lsUicomponent.view.compose.ExpireScreen
import com.jallenex.lsMobile.lsUicomponent.view.compose.LsPageScaffold
import com.jallenex.lsMobile.lsUicomponent.view.compose.SuccessPageContent
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.CampaignDetailScreen
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.CallOutTextModel
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.CheckboxContentModel
import com.jallenex.lsMobile.lsUicomponent.view.compose.campaign.model.FooterCallOutModel
import androidx.compose.material3.Text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lifestyle kit's scaffolds and result pages, composed as the app's screens compose them. */
@RunWith(RobolectricTestRunner::class)
class LsComposeScreensTest {

    @Test
    fun pageScaffoldShowsTitleBodyAndClosesWithItsCta() {
        var backs = 0
        val probe = ComposeProbe {
            LsPageScaffold(
                title = "About",
                onBackClick = { backs++ },
                ctaLabelRes = android.R.string.ok,
                content = { Text("Version 1") },
                footer = { Text("Terms") },
            )
        }
        assertTrue(probe.hasText("About") && probe.hasText("Version 1") && probe.hasText("Terms"))
        // The CTA label comes from the platform's ok string, shown here as "OK", and clicking it
        // calls onBackClick once.
        probe.clickText("OK")
        assertEquals(1, backs)
    }

    @Test
    fun expireScreenOffersTheWayBackAndLeavingOnlyWhenAllowed() {
        var landing = 0
        val probe = ComposeProbe {
            // With the last argument false, the "Leave" label is not shown, while the way back
            // still calls its callback.
            ExpireScreen("Spring campaign", "It has ended", "Back to offers", "Leave", "See you", { landing++ }, {}, false)
        }
        assertTrue(probe.hasText("Spring campaign") && probe.hasText("See you"))
        probe.clickText("Back to offers")
        assertEquals(1, landing)
        assertFalse(probe.hasText("Leave"))
    }

    @Test
    fun successPageShowsBannerAndSecondaryButtonOnlyWhenGiven() {
        var primary = 0
        // With a secondary label and the flag true, the banner tag and the "Later" button both
        // appear; the plain variant below passes null and false and shows neither.
        val withAll = ComposeProbe {
            SuccessPageContent("Done", "Registered", "Continue", "You earn miles", "Footer", { primary++ }, {}, "Later", true)
        }
        assertTrue(withAll.hasTag("successBanner") && withAll.hasText("Later"))
        withAll.clickText("Continue")
        assertEquals(1, primary)
        val plain = ComposeProbe {
            SuccessPageContent("Done", "Registered", "Continue", "You earn miles", "", {}, {}, null, false)
        }
        assertFalse(plain.hasTag("successBanner") || plain.hasText("Later"))
    }

    /**
     * This builds the campaign screen with a mandatory consent checkbox. registered changes the
     * header call-out and the registered flag, ended marks the footer call-out, and every register
     * click appends its Boolean to clicks.
     */
    private fun campaign(registered: Boolean, ended: Boolean, clicks: MutableList<Boolean>) = ComposeProbe {
        CampaignDetailScreen(
            title = "Double miles",
            headerImage = "",
            headerSubTitle = "Dining | Shopping",
            modelHeaderCallOutText = CallOutTextModel(if (registered) "Registered on 1 May" else "Join now", null),
            modelFooterCallOutText = FooterCallOutModel("Ends on 30 June", null, ended),
            footerBtnLink = "Terms",
            registrationDate = null,
            errorData = null,
            modelCheckboxContent = CheckboxContentModel(true, "I agree", "Please agree first"),
            registered = registered,
            isRegisterAllowed = true,
            shareBtnShouldShown = false,
            shouldShowLoading = false,
            shouldCheckNetWork = true,
            onCloseBtnClick = {},
            onShareBtnClick = {},
            onButtonClick = { clicks.add(it) },
            onHyperlinkClicked = {},
        )
    }

    @Test
    fun campaignRegistrationNeedsTheMandatoryConsent() {
        val clicks = mutableListOf<Boolean>()
        val probe = campaign(registered = false, ended = false, clicks = clicks)
        // A click before consent is still reported, with false, and shows the checkbox's error
        // text. After the checkbox is ticked, the next click reports true and the error goes away.
        probe.clickTag("registerButton")
        assertTrue(probe.hasText("Please agree first"))
        probe.clickTag("consentCheckbox")
        probe.clickTag("registerButton")
        assertEquals(listOf(false, true), clicks)
        assertFalse(probe.hasText("Please agree first"))

        // Registered members and ended campaigns get no register button.
        assertFalse(campaign(registered = true, ended = false, clicks = clicks).hasTag("registerButton"))
        assertFalse(campaign(registered = false, ended = true, clicks = clicks).hasTag("registerButton"))
    }
}
