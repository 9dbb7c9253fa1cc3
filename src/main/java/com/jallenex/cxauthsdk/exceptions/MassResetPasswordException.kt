package com.jallenex.cxauthsdk.exceptions

/**
 * The member must reset the password before signing in; the member id tells the app whose.
 */
class MassResetPasswordException(val memberId: String) : Exception()
