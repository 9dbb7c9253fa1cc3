/*
 * Shows a portrait-locked, full-screen year-end review whose texts all come from localized
 * strings, with the member's given name put into the title. onCreate locks the orientation,
 * configures the window and builds the YearEndState, then hands it to the YearEndScreen
 * composable; edge-to-edge layout is applied once the window is attached.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.composable.YearEndScreen
import com.jallenex.cxmobile.lrp_profile_aos.utils.WindowUtils
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.CoreServiceLocator
import com.jallenex.mobile.edgeutil.EdgeUtils
import localization.LocalizedStrings
import model.YearEndState

class YearEndActivity : BaseActivity() {

    /**
     * Replaced by loadYearEndState in onCreate before setContent runs, so the screen never
     * composes with this initial value.
     */
    private var yearEndState: YearEndState = YearEndState("", "", "", "", "", "", "", "")

    private fun loadYearEndState() {
        val customer = LrpMemberAccountDetailProvider.getCachedAccountDetail(CoreServiceLocator.appContext())
        // A null anywhere in the account detail chain gives an empty name, so the title still
        // renders with its placeholder removed.
        val givenName = customer?.profile?.customerRecord?.memberName?.givenName.orEmpty()

        yearEndState = YearEndState(
            backgroundImageUrl = LocalizedStrings.get("general.yearEndReview.main.backgroundImage"),
            title = LocalizedStrings.get("general.yearEndReview.main.title")
                .replace("{{name}}", givenName),
            subtitle = LocalizedStrings.get("general.yearEndReview.main.subtitle"),
            title2 = LocalizedStrings.get("general.yearEndReview.main.title2"),
            subtitle2 = LocalizedStrings.get("general.yearEndReview.main.subtitle2"),
            cta = LocalizedStrings.get("general.yearEndReview.main.CTA"),
            url = LocalizedStrings.get("general.yearEndReview.url"),
            destinationType = LocalizedStrings.get("general.yearEndReview.fullPage.destinationType")
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EdgeUtils.applyEdgeToEdge(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        WindowUtils.configureWindow(this.window)

        // Must run before setContent because the composable reads the field when it first
        // composes; the field is a plain var, not Compose state, so later reassignment would not
        // recompose the screen.
        loadYearEndState()

        setContent {
            // Back presses are consumed while this screen is shown
            BackHandler {
            }
            YearEndScreen(yearEndState)
        }
    }

    override fun trackPage() {
        // No action
    }
}
