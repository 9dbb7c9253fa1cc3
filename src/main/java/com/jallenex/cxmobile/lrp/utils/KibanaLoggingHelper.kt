/*
 * Builds a flat map from session-timeout state, app locale, known member id and a cause label. It
 * hands that map to ServiceClient.send with version "v1" and a SignOutLogCallback. The object
 * keeps no state between calls.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.utils.getKnownmemberId
import com.jallenex.mobile.core.utils.AppSettingUtils
import client.ServiceClient
import payload.EventPayload
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object KibanaLoggingHelper {

    /** Sends a "UserSignOutLog" event describing why the user was signed out. */
    fun logSignOut(
        context: Context, hasUserSessionTimeout: Boolean, triggerCause: SignOutTriggerCauses
    ) {
        // Only timed-out sessions get a timestamp. It is the current time in the default time
        // zone, with US month names and a 12-hour clock; otherwise the field is empty.
        val timeoutTime = if (hasUserSessionTimeout) {
            SimpleDateFormat(
                "MMM d,yyyy 'at' h:mm:ss a z", Locale.US
            ).format(Date())
        } else ""
        val payload = mapOf<String, Any>(
            "isSessionTimeout" to hasUserSessionTimeout,
            "timeoutTime" to timeoutTime,
            "locale" to AppSettingUtils.getLocale(context),
            "memberID" to (AuthHandler.getAuthState(context)?.getKnownmemberId() ?: ""),
            "triggerCause" to triggerCause.value
        )
        ServiceClient.send(
            context,
            "v1",
            EventPayload("UserSignOutLog", payload),
            SignOutLogCallback()
        )
    }

    /**
     * The event carries the readable value string, not the enum name.
     */
    enum class SignOutTriggerCauses(val value: String) {
        SIGNOUT_BTN_TAPPED("Sign out button tapped"),
        SESSION_EXPIRED("User's session has expired"),
        SIGNOUT_BEFORE_SIGNIN("Sign-in flow: Sign-out before sign-in"),
        TRANSITION_FIRST_SIGNIN_VIEW("TransitionFirstSignInView/ showAlert()"),
        ACCOUNT_DELETION_CONFIRMATION("Account Deletion Confirmation"),
        CCSI_AUTH_FAIL_WHEN_LAUNCH("CCSI auth fail when launch"),
    }

}
