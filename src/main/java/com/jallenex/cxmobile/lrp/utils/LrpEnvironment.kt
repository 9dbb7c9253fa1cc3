/*
 * What the sign-in module knows of the app that hosts it: its channel (this app is the lifestyle
 * app, "AMAPP"; the travel app is "APP"), which picks the brand codes and the toggles' keys; the
 * member's journey session (signed in, its access token); and the booking that a sign-up was started
 * from (its reference and the passenger's names), set by SignUpActivity.createIntent.
 */
package com.jallenex.cxmobile.lrp.utils

import com.jallenex.centricloginauth.handler.SessionHandler
import com.jallenex.mobile.core.CoreServiceLocator
import helper.LoadingHelper
import org.forgerock.android.auth.FRSession

object LrpEnvironment {
    const val APP_CODE = "AMAPP"

    private var entryPointPNR: String? = null
    private var entryPointFamilyName: String? = null
    private var entryPointGivenName: String? = null

    @JvmStatic
    fun getEnvironment(): String = APP_CODE

    @JvmStatic
    fun currentEnvironment(): String = APP_CODE

    @JvmStatic
    fun current(): String = APP_CODE

    @JvmStatic
    fun appCode(): String = APP_CODE

    @JvmStatic
    fun appType(): String = APP_CODE

    @JvmStatic
    fun getPlatform(): String = APP_CODE

    /** The journey session's access token, or null when no one is signed in. */
    @JvmStatic
    fun getAccessToken(): String? = SessionHandler.getAccessToken()?.value

    @JvmStatic
    fun isLoggedIn(): Boolean = !getAccessToken().isNullOrEmpty()

    /** A visitor who has not signed in. */
    @JvmStatic
    fun isGuestMode(): Boolean = !isLoggedIn()

    /** Every sign-in method is offered; the app locks none. */
    @JvmStatic
    fun isSignInMethodLocked(): Boolean = false

    @JvmStatic
    fun setEntryPoint(pnr: String?, familyName: String?, givenName: String?) {
        entryPointPNR = pnr
        entryPointFamilyName = familyName
        entryPointGivenName = givenName
    }

    /** The booking reference of a sign-up started from priority online check-in, or null. */
    @JvmStatic
    fun priorityOlci(): String? = entryPointPNR

    /** The booking that a sign-up started from and that is added to the new account, or null. */
    @JvmStatic
    fun bookingMessage(): String? = entryPointPNR

    // The signed-in member's number and the journey session's id, which the welcome page's
    // booking request names.
    @JvmStatic
    fun getMemberId(): String? = LoadingHelper.getMemberId(CoreServiceLocator.appContext())

    @JvmStatic
    fun getSessionId(): String? = FRSession.getCurrentSession()?.sessionToken?.value
}
