/*
 * What the screens read about the signed-in member: the member id of the stored session.
 */
package com.jallenex.mobile.core.utils.user

import android.content.Context
import com.jallenex.lrploginauth.handler.AuthHandler
import com.jallenex.lrploginauth.utils.getKnownmemberId

object UserUtils {
    /** The member number of the stored session, or null when no one is signed in. */
    @JvmStatic
    fun getMemberId(context: Context): String? = AuthHandler.getAuthState(context)?.getKnownmemberId()
}
