package com.jallenex.cxauthsdk.exceptions

/**
 * No installed browser passes the browser whitelist, so the sign-in page can't be shown.
 */
class NoSupportedBrowserException : Exception()
