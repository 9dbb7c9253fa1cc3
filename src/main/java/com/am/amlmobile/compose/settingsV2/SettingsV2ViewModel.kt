/*
 * The settings V2 menu: its items (the "lssettings" entry's children) and what a tap on one does.
 * A route the page handles itself (the callback answers true) stops there; otherwise an item with
 * children opens its settings page with those children, and an item with an address opens it.
 * Signing out clears the session and opens the launcher in a fresh task when done.
 */
package com.am.amlmobile.compose.settingsV2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import com.am.amlmobile.api.meta.FeatureToggles
import com.am.amlmobile.api.meta.model.response.SettingListItem
import com.am.amlmobile.mlc2.LoginManager
import com.am.amlmobile.router.AppRouter
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.model.SettingsV2Bean
import com.am.amlmobile.router.type.LSRouterType
import com.am.amlmobile.util.IntentUtils
import javax.inject.Inject

class SettingsV2ViewModel @Inject constructor(
    private val loginManager: LoginManager
) : ViewModel() {

    fun items(): List<SettingListItem> =
        FeatureToggles.getSettingItem("lssettings")?.nextLevelItems.orEmpty()

    fun isLoggedIn(): Boolean = loginManager.isLoggedIn()

    fun onItemClick(context: Context, item: SettingListItem, onNavigate: (String) -> Boolean) {
        if (onNavigate(item.name)) return
        val route = routeOf(item.name)
        when {
            route != null -> AppRouter().navigate(
                route, context,
                dependencies = RoutingDependenciesBean(
                    settingsV2Bean = SettingsV2Bean(item.label, item.nextLevelItems.orEmpty())
                )
            )
            item.url.isNotEmpty() -> IntentUtils.openUrl(context, item.url)
        }
    }

    /** The settings page an item's name stands for, by its last part; null for a plain link. */
    private fun routeOf(name: String): LSRouterType? = when (name.substringAfterLast('.').lowercase()) {
        "account" -> LSRouterType.SETTINGS_V2_ACCOUNT
        "dining" -> LSRouterType.SETTINGS_V2_ACCOUNT_DINING
        "permissions", "permission" -> LSRouterType.SETTINGS_V2_ACCOUNT_PERMISSIONS
        "notifications", "notification" -> LSRouterType.SETTINGS_V2_NOTIFICATIONS
        "support" -> LSRouterType.SETTINGS_V2_SUPPORT
        "technicalsupport" -> LSRouterType.SETTINGS_V2_TECHNICAL_SUPPORT
        "about" -> LSRouterType.SETTINGS_V2_ABOUT
        else -> null
    }

    fun signOut(context: Context) {
        loginManager.logout(object : LoginManager.LogoutCallback {
            override fun onComplete() {
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let { launch ->
                    context.startActivity(
                        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                }
            }
        })
    }
}
