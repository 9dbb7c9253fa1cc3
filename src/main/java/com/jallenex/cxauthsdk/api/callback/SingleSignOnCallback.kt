package com.jallenex.cxauthsdk.api.callback

interface SingleSignOnCallback {
    /** The web page to open, carrying the one-time token. */
    fun onSingleSignOnSuccess(ssoUrl: String)

    fun onSingleSignOnFail(ex: Exception)
}
