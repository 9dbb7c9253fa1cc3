package com.jallenex.centricloginauth.handler

import android.app.Activity
import credential.CredentialManagerHandler

/**
 * The passkey handler of the module's signed-in web pages: CxWebViewActivity builds it from its
 * class name with the activity, and answers a page's passkey creation and sign-in requests
 * (WebAuthn JSON) through the credential manager, with the activity hosting the system prompt.
 */
class SsoLoginHandler(activity: Activity) : CredentialManagerHandler {

    private val credentialManager = CredentialManagerImpl(activity)

    override suspend fun createPasskey(request: String): String =
        credentialManager.createPasskey(request).toString()

    override suspend fun getPasskey(request: String): String =
        credentialManager.getPasskey(request).toString()
}
