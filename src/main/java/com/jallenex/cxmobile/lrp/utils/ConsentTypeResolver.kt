package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.utils.CXConsentUtils
import com.jallenex.lrploginauth.utils.CXConsentUtils.ShowConsentType

/**
 * The consent a stored session asks for (after a re-sign-in): read by CXConsentUtils from the id
 * token of the auth state saved on this device; none without a session or a token.
 */
object ConsentTypeResolver {
    fun resolveConsentType(context: Context): ShowConsentType =
        AuthHandler.getAuthState(context)?.idToken?.takeIf { it.isNotEmpty() }
            ?.let { CXConsentUtils.getConsentType(CXConsentUtils.decodeJwtPayload(it)) }
            ?: ShowConsentType.NONE
}
