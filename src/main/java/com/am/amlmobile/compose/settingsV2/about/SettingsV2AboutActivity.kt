/*
 * Shows the About settings page by looking up the about menu entry from feature toggles once in
 * onCreate. It then renders a page scaffold whose title and item list come from intent extras
 * first and that menu entry second. The footer is AboutFooter, and the back action finishes the
 * activity.
 */
package com.am.amlmobile.compose.settingsV2.about

import android.os.Bundle
import androidx.activity.compose.setContent
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.compose.settingsV2.about.ui.AboutSettingsList
import com.am.amlmobile.compose.ComposeTracker
import com.jallenex.lsMobile.lsUicomponent.view.compose.LsPageScaffold

class SettingsV2AboutActivity : BaseActivity2() {

    private val pageName = "AMAPP/SETTINGS_V2/ABOUT"

    override fun trackingPageName(): String = pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This lookup runs once before setContent and the composition captures it. If it is null,
        // only the intent extras and the PageTitle toggle supply content. If all three title
        // sources are null, the !! throws during composition.
        val currentMenu = FeatureToggles.getSettingItem("lssettings.about")

        setContent {
            // Title from the intent, else the menu item's label, else the configured page title
            val resolvedTitle = (intent.getStringExtra("title")
                ?: currentMenu?.label
                ?: FeatureToggles.getString("lssettings.about.PageTitle"))!!

            LsPageScaffold(
                title = resolvedTitle,
                onBackClick = { finish() },
                ctaLabelRes = R.string.LSO_IH_Close_Button_Text,
                content = {
                    val items = ComposeTracker.getListExtra(intent, "settingsV2Items") ?: currentMenu?.nextLevelItems

                    AboutSettingsList(items, this@SettingsV2AboutActivity)
                },
                footer = {
                    AboutFooter(this@SettingsV2AboutActivity)
                }
            )
        }
    }
}
