/*
 * Shows camera and location permission states on a Compose screen. The activity checks each
 * permission with the platform and turns the result into a display string. It pushes those strings
 * into PermissionViewModel in onCreate and again on every onResume, so changes made in system
 * settings appear when the user returns. The view model signals when the settings dialog is
 * wanted, and the activity observes that event and shows the dialog. The dialog's primary button
 * routes to the app settings page.
 */
package com.am.amlmobile.compose.settingsV2.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.am.amlmobile.BaseActivity2
import com.am.amlmobile.compose.ComposeScreens
import com.am.amlmobile.compose.settingsV2.permission.ui.PermissionScreen
import com.am.amlmobile.core.AppLogger
import com.am.amlmobile.router.model.RoutingDependenciesBean
import com.am.amlmobile.router.type.LSRouterType
import com.jallenex.mobile.uicomponent.CXStyle
import com.am.amlmobile.router.AppRouter

class SettingsV2PermissionActivity : BaseActivity2() {
    /**
     * by viewModels() creates the view model lazily, scoped to this activity.
     */
    private val permissionViewModel: PermissionViewModel by viewModels()
    private var pageName = "AMAPP/SETTINGS_V2/ACCOUNT/PERMISSIONS"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The screen gets both the activity and the view model, and reads the permission
            // strings from the view model.
            PermissionScreen(this, permissionViewModel)
        }

        refreshPermissions()

        // The dialog is shown only when getContentIfNotHandled returns non-null, so an event that
        // was already handled does not reopen it.
        permissionViewModel.showSettingsDialogEvent().observe(this) {
            if (it.getContentIfNotHandled() != null) {
                showScreen()
            }
        }
    }

    /**
     * Has two outcomes only: granted or denied text.
     */
    private fun cameraPermissionState(): String {
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            PermissionStrings.cameraGranted()
        } else {
            PermissionStrings.cameraDenied()
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION, so a grant of coarse location alone is not treated as
     * granted. The result is an empty string when the rationale check returns false. The platform
     * returns false both before the first request and after the user chooses not to be asked
     * again.
     */
    private fun locationPermissionState(): String {
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            PermissionStrings.locationGranted()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            PermissionStrings.locationDenied()
        } else {
            ""
        }
    }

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
            title = PermissionStrings.dialogTitle(),
            description = PermissionStrings.dialogDescription(),
            primaryButtonText = PermissionStrings.dialogPrimaryButton(),
            secondaryButtonText = PermissionStrings.dialogSecondaryButton(),
            onPrimaryButtonClick = { openAppSettings() }
        )
    }

    /**
     * Reads the current platform state each time, so repeated calls just overwrite the view
     * model's values.
     */
    private fun refreshPermissions() {
        val locationState = locationPermissionState()
        permissionViewModel.updateLocationState(locationState)

        val cameraState = cameraPermissionState()
        permissionViewModel.updateCameraState(cameraState)
    }

    /**
     * Picks up permission changes made while the activity was in the background, such as in app
     * settings.
     */
    override fun onResume() {
        super.onResume()
        refreshPermissions()
    }

    override fun trackingPageName() = pageName

    companion object {
        private const val REQUEST_CODE_APP_SETTING = 1
    }
}
