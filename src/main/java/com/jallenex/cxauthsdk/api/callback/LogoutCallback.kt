/*
 * Receives a logout's outcome: success, or the exception that failed it.
 */
package com.jallenex.cxauthsdk.api.callback

interface LogoutCallback {
    fun onLogoutSuccess()

    fun onLogoutFail(ex: Exception)
}
