package com.jallenex.cxauthsdk.auth

import android.util.Base64
import net.openid.appauth.AuthState
import org.json.JSONObject

/**
 * The member id of a signed-in state: the subject of its id token, or the member id that the token
 * response carries beside its tokens.
 */
fun getUserId(authState: AuthState): String? {
    val idToken = authState.idToken
    if (idToken != null) {
        val parts = idToken.split(".")
        if (parts.size > 1) {
            try {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                val sub = JSONObject(payload).optString("sub")
                if (sub.isNotEmpty()) return sub
            } catch (e: Exception) {
                // not a JWT: fall through to the token response's own field
            }
        }
    }
    return authState.lastTokenResponse?.additionalParameters?.get("member_id")
}

@JvmName("userIdOf")
fun AuthState.getUserId(): String? = getUserId(this)
