/*
 * Where the connected device's page goes and what it tells the member: the success page after
 * connecting, the device's troubleshooting page (in the module's web view), the activities it
 * supports, and the sync and error messages.
 */
package com.am.aspen.extension

import androidx.navigation.fragment.findNavController
import com.am.aspen.R
import com.am.aspen.page.deviceconnect.DeviceConnectSuccessArgs
import com.am.aspen.page.deviceconnect.DeviceConnectSupportArgs
import com.am.aspen.page.deviceconnect.DeviceConnectSyncFragment
import com.am.aspen.page.deviceconnect.DeviceWebViewArgs
import com.jallenex.mobile.uicomponent.lrp.statusmessage.CxLrpSnackbar
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import localization.LocalizedStrings

/**
 * All calls take the sync page and act through its nav controller, its view model and its loading
 * dialog; the messages show on the activity's root view.
 */
object DeviceConnectNavigation {

    fun goNext(fragment: DeviceConnectSyncFragment) {
        fragment.findNavController().navigate(R.id.action_to_success, DeviceConnectSuccessArgs(fragment.viewModel.deviceInfo()).toBundle())
    }

    fun openTroubleShooting(fragment: DeviceConnectSyncFragment) {
        // No device, or a device with no troubleshoot url, means no navigation at all.
        val url = fragment.viewModel.device()?.troubleshootUrl ?: return
        fragment.findNavController().navigate(R.id.action_to_webview, DeviceWebViewArgs(url, false).toBundle())
    }

    fun openSupportedActivities(fragment: DeviceConnectSyncFragment) {
        // A missing device or missing categories give an empty array, so the supported activities
        // page still opens, with nothing listed.
        val activities = fragment.viewModel.device()?.categories.orEmpty().toTypedArray()
        fragment.findNavController().navigate(R.id.action_to_support_activities, DeviceConnectSupportArgs(activities).toBundle())
    }

    fun showSyncRequested(fragment: DeviceConnectSyncFragment) =
        message(fragment, LocalizedStrings.getString("device_sync_requested_message"), StatusMessageType.SUCCESS)

    fun onDisconnectCompleted(fragment: DeviceConnectSyncFragment) {
        // The message is shown on the activity's window rather than on the page, so it stays on
        // screen after the back stack is popped.
        message(fragment, LocalizedStrings.getString("device_sync_disconnect_success_message"), StatusMessageType.SUCCESS)
        fragment.findNavController().popBackStack()
    }

    fun onSyncEvent(fragment: DeviceConnectSyncFragment) {
        // onSyncCompleted and showErrorCode both dismiss this dialog.
        fragment.loadingDialog().show()
    }

    fun onSyncCompleted(fragment: DeviceConnectSyncFragment) {
        fragment.loadingDialog().dismiss()
        message(fragment, LocalizedStrings.getString("device_sync_success_message"), StatusMessageType.SUCCESS)
    }

    fun showErrorCode(fragment: DeviceConnectSyncFragment, errorCode: Int) {
        fragment.loadingDialog().dismiss()
        // The {{code}} placeholder is replaced by the number: for example 401 turns "Error
        // {{code}}" into "Error 401".
        message(fragment, LocalizedStrings.getString("device_sync_error_message").replace("{{code}}", errorCode.toString()), StatusMessageType.ERROR)
    }

    fun onTroubleShootingEvent(fragment: DeviceConnectSyncFragment) = openTroubleShooting(fragment)

    private fun message(fragment: DeviceConnectSyncFragment, text: String, type: StatusMessageType) {
        // A page no longer attached to an activity shows nothing.
        val activity = fragment.activity ?: return
        // The snackbar's look follows the type, success or error, which is set before it shows.
        CxLrpSnackbar.make(activity.window.decorView.rootView, text, 0).apply { setPromptThemBackground(type) }.show()
    }
}
