package com.jallenex.centricloginauth.journey.interceptor

import org.forgerock.android.auth.Action
import org.forgerock.android.auth.FRRequestInterceptor
import org.forgerock.android.auth.Request

/**
 * Marks the journey requests as the app's: the authenticate calls carry the API version that the
 * journey service expects and the platform.
 */
class AuthInterceptor : FRRequestInterceptor<Action> {
    override fun intercept(request: Request, tag: Action): Request {
        if (tag.type != Action.START_AUTHENTICATE && tag.type != Action.AUTHENTICATE) {
            return request
        }
        return request.newBuilder()
            .addHeader("Accept-API-Version", "resource=2.1, protocol=1.0")
            .addHeader("x-client-platform", "android")
            .build()
    }
}
