/*
 * Shows the notification settings screen in Compose and keeps it in step with the view model. The
 * activity asks the view model to refresh in onCreate and again in every onResume, so the state is
 * re-read after the user comes back from system settings. The screen observes two LiveData values:
 * the app's own notification switch and whether system notifications are on. Toggles go to the
 * view model. Asking to enable system notifications opens a dialog whose primary button routes to
 * the app settings page.
 */
package com.am.amlmobile.compose.settingsV2.notification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.compose.ComposeScreens
import com.am.amlmobile.compose.NotificationRoute
import com.am.amlmobile.compose.settingsV2.notification.ui.NotificationScreen
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.jallenex.mobile.uicomponent.CXStyle
import com.am.amlmobile.router.AppRouter

class SettingsV2NotificationActivity : BaseActivity2() {

    private lateinit var viewModel: NotificationViewModel
    /**
     * Returned by trackingPageName.
     */
    private var pageName = "AMAPP/SETTINGS_V2/NOTIFICATIONS"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes and onResume can use it because onCreate assigned it first.
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]
        viewModel.refresh()

        setContent {
            // observeAsState shows the initial value from NotificationRoute.isNotificationEnabled
            // until the LiveData emits its first value.
            val enabled by viewModel.notificationEnabled().observeAsState(NotificationRoute.isNotificationEnabled(this))
            val systemEnabled by viewModel.systemNotificationEnabled()
                .observeAsState(viewModel.currentSystemNotificationEnabled())

            NotificationScreen(
                notificationEnabled = enabled,
                systemNotificationEnabled = systemEnabled,
                onToggle = { viewModel.setNotificationEnabled(it) },
                onBack = { finish() },
                onEnableSystem = { showScreen() }
            )
        }
    }

    /**
     * Opens the app settings page through the router, passing REQUEST_CODE_APP_SETTING (1) as the
     * request code.
     */
    private fun openAppSettings() {
        AppLogger.log(this, "checkShowAppSetting")
        AppRouter().navigate(
            LSRouterType.APP_SETTING,
            this,
            dependencies = RoutingDependenciesBean(this, requestCode = REQUEST_CODE_APP_SETTING)
        )
    }

    private fun showScreen() {
        ComposeScreens.screen(
            context = this,
            style = CXStyle.SUN_STYLE,
            title = NotificationStrings.dialogTitle(),
            description = NotificationStrings.dialogDescription(),
            primaryButtonText = NotificationStrings.dialogPrimaryButton(),
            secondaryButtonText = NotificationStrings.dialogSecondaryButton(),
            onPrimaryButtonClick = { openAppSettings() }
        )
    }

    /**
     * Runs each time the activity comes to the front, including after returning from app settings.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun trackingPageName() = pageName

    companion object {
        private const val REQUEST_CODE_APP_SETTING = 1
    }
}
