package com.jallenex.cxauthsdk.exceptions

/**
 * Carries no message: callers tell this failure apart by its type alone.
 */
class NoNetworkException : Exception()
