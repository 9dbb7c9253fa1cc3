/*
 * Reports a failed password change to Tealium, but only when the failure's error code passes the
 * tracker's trackable check.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import auth.AuthResult
import com.jallenex.cxmobile.lrp.tealium.TealiumTracker

private val ChangePasswordFailureTagger: (AuthResult) -> Unit = { fail: AuthResult ->
    if (TealiumTracker.isTrackable(fail.error().code)) {
        TealiumTracker.instance().track(
            "CHANGE_PASSWORD::FAILURE",
            "MEMBER",
            isInteraction = false
        )
    }
}
