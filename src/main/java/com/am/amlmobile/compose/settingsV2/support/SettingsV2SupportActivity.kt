/*
 * Shows the support settings screen. On creation it starts tracking and looks up the support
 * setting item from the feature toggles. It then renders a top bar whose back action finishes the
 * activity and whose body lists support items. Both the title and the item list prefer values from
 * the launching intent and fall back to that setting item.
 */
package com.am.amlmobile.compose.settingsV2.support

import android.os.Bundle
import androidx.activity.compose.setContent
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.ComposeTracker
import com.am.amlmobile.compose.settingsV2.support.ui.SupportItemList
import com.jallenex.lsMobile.lsUicomponent.view.compose.TopBar

class SettingsV2SupportActivity : BaseActivity2() {
    /**
     * getPageName returns this, so it is the name this page reports.
     */
    private val pageName = "AMAPP/SETTINGS_V2/SUPPORT"

    override fun getPageName(): String {
        return pageName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTracking().init(this)
        // This lookup may return null; then only the intent extras and the localized string supply
        // content.
        val settingItem = FeatureToggles.findSettingItem("lssettings.support")

        setContent {
            // Title from the intent, else the default setting item's label, else the localized default
            val title = intent.getStringExtra("title")
                ?: settingItem?.label
                ?: FeatureToggles.getLocalizedString("lssettings.support.PageTitle")
            TopBar(
                title = title!!,
                onBackClick = { finish() },
                // 2131101276 (0x7f06065c) is the settings pages' background colour, not an icon: no right icon
                rightIcon = null,
                content = {
                    // Items passed in the intent take precedence over the default setting item's children
                    val item = ComposeTracker.getListExtra(intent, "settingsV2Items")
                        ?: settingItem?.nextLevelItems
                    SupportItemList(item, this@SettingsV2SupportActivity)
                }
            )
        }
    }
}
