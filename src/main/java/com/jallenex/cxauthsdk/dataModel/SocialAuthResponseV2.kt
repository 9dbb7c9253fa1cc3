package com.jallenex.cxauthsdk.dataModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A social sign-in whose social account has no member linked yet: what the server sent back, so
 * that the app can link the account once the member signs in.
 */
@Parcelize
data class SocialAuthResponseV2(
    var dataFromSocial: String? = null,
    var mobileRequest: String? = null,
    var socialAccountName: String? = null,
    var state: String? = null,
    var socialLoggedButNoCLSLinkageIndicator: Boolean? = null,
    var type: String? = null
) : Parcelable
