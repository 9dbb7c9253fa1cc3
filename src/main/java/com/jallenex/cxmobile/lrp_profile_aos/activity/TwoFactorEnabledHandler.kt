/*
 * Finishes a flow that turns on two-factor authentication. It reports the Enabled action to the
 * completion callback, clears the activity's loading state, and then posts a localized success
 * status message through the activity's profile flow view model.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import com.jallenex.cxmobile.lrp_profile_aos.composable.accountSecurityScreen.AccountSecurityAction
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import event.Event
import localization.LocalizedStrings
import message.StatusMessage

private class TwoFactorEnabledHandler(
    private val completion: (AccountSecurityAction) -> Unit,
    private val activity: EditProfileActivity
) : () -> Unit {

    override fun invoke() {
        completion(AccountSecurityAction.Enabled)
        // Loading is switched off only after the completion callback has run.
        activity.setLoading(false)
        val statusMessage = StatusMessage(
            message = LocalizedStrings.get("profile.accountSecurity.2fa.enabled"),
            type = StatusMessageType.SUCCESS
        )
        activity.accessProfileFlowActionViewModel().getStatusMessageEvent().post(Event(statusMessage))
    }
}
