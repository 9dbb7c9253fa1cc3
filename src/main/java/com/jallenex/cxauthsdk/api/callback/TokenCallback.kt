package com.jallenex.cxauthsdk.api.callback

import net.openid.appauth.AuthorizationRequest

/**
 * The outcome of a social auth or profile request: the redirect the server answered with, and the
 * request it answers.
 */
interface TokenCallback {
    fun onSuccess(responseString: String, authRequest: AuthorizationRequest)

    fun onError(ex: Exception)
}
