/*
 * Shows the Account settings page, taking its title and item list from intent extras first and
 * from the account menu entry in feature toggles second. The footer holds a delete-account link
 * whose icon and label come from toggle strings, both tinted with the functional error color. A
 * click records an analytics event under this page's name and then routes to the account deletion
 * page.
 */
package com.am.amlmobile.compose.settingsV2.account

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.R
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.compose.ComposeTracker
import com.am.amlmobile.compose.TextLink
import com.am.amlmobile.compose.settingsV2.account.ui.AccountSettingsList
import com.am.amlmobile.compose.settingsV2.ui.SettingIcon
import com.am.amlmobile.core.util.AnalyticsHelper
import com.am.amlmobile.util.UIHelper
import com.jallenex.lsMobile.lsUicomponent.designSystem.LsDesignSystem
import com.jallenex.lsMobile.lsUicomponent.view.compose.LsPageScaffold
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.padding
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.type.LSRouterType

class SettingsV2AccountActivity : BaseActivity2() {

    /**
     * trackingPageName and the delete-link click event both use this value, so both analytics
     * records carry the same page name.
     */
    private val pageName = "AMAPP/SETTINGS_V2/ACCOUNT"
    override fun trackingPageName(): String = pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is fetched once per onCreate. When it is null, the title falls back to the
        // PageTitle toggle and the list comes only from the intent extra.
        val currentMenu = FeatureToggles.getSettingItem("lssettings.account")

        // If the intent extra, the menu label and the toggle string are all null, the !! below
        // throws a NullPointerException during composition.
        setContent {
            // Title from the intent, else the menu item's label, else the configured page title
            val resolvedTitle = (intent.getStringExtra("title")
                ?: currentMenu?.label
                ?: FeatureToggles.getString("lssettings.account.PageTitle"))!!

            // The content prefers the list passed in the intent under settingsV2Items and uses the
            // menu's nextLevelItems only when that extra is absent. The result may still be null
            // when it is handed to AccountSettingsList.
            LsPageScaffold(
                title = resolvedTitle,
                onBackClick = { finish() },
                ctaLabelRes = R.string.LSO_IH_Close_Button_Text,
                content = {
                    val moreItems = ComposeTracker.getListExtra(intent, "settingsV2Items") ?: currentMenu?.nextLevelItems

                    AccountSettingsList(moreItems, this@SettingsV2AccountActivity)
                },
                footer = {
                    val spacings = DesignSystem.spacings
                    val contentWidth = with(LumiGridSystem) { 1.margins }

                    Column(
                        modifier = Modifier
                            .padding(start = contentWidth)
                            .padding(
                                bottom = UIHelper.additionalSystemBarPadding(
                                    padding = spacings.space16.value,
                                    direction = UIHelper.Direction.BOTTOM,
                                )
                            )
                    ) {
                        // The enclosing column is indented by the one-column grid margin. Its
                        // bottom padding comes from UIHelper, which combines space16 with the
                        // bottom system bar.
                        Row(
                            modifier = Modifier,
                        ) {
                            // The icon source is a toggle string, not a drawable resource. The
                            // space8 end padding separates the icon from the label.
                            SettingIcon(
                                FeatureToggles.getString("lssettings.account.DeleteAccount.image"),
                                Modifier
                                    .padding(end = spacings.space8)
                                    .size(LsDesignSystem.iconSizes.medium),
                                ColorFilter.tint(DesignSystem.colors.contentFunctionalError),
                            )
                            // The click is tracked before navigation starts. The router receives
                            // the application context rather than this activity.
                            TextLink(
                                label = FeatureToggles.getString("lssettings.account.DeleteAccount.label"),
                                onClick = {
                                    AnalyticsHelper.trackClick(
                                        page = pageName,
                                        element = "SETTINGS_ACCOUNT::DELETE_ACCOUNT_LINK",
                                    )
                                    AppRouter().navigate(
                                        type = LSRouterType.ACCOUNT_DELETION_PAGE,
                                        context = this@SettingsV2AccountActivity.applicationContext
                                    )
                                },
                                color = DesignSystem.colors.contentFunctionalError,
                            )
                        }
                    }
                }
            )
        }
    }
}
