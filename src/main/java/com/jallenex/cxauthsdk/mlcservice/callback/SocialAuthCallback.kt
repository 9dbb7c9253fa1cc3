package com.jallenex.cxauthsdk.mlcservice.callback

import com.jallenex.cxauthsdk.api.callback.TokenCallback

/**
 * The social activities build a TokenCallback and hand it on as this: both name one callback.
 */
typealias SocialAuthCallback = TokenCallback
