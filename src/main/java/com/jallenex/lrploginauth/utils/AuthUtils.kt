/*
 * What the app reads from the LRP session: the bearer token, and the member number from the id
 * token's claims.
 */
package com.jallenex.lrploginauth.utils

import android.util.Base64
import net.openid.appauth.AuthState
import org.json.JSONObject

object AuthUtils {
    /** The Authorization header value of the session, or null without an access token. */
    @JvmStatic
    fun getUserToken(authState: AuthState): String? = authState.accessToken?.let { "Bearer $it" }
}

object AuthStateUtils {
    /** The member number: the id token's "memberNumber" claim, else its subject. */
    @JvmStatic
    fun getMemberNumber(authState: AuthState): String? {
        val claims = idTokenClaims(authState) ?: return null
        return claims.optString("memberNumber").ifEmpty { claims.optString("sub") }.ifEmpty { null }
    }

    internal fun idTokenClaims(authState: AuthState): JSONObject? {
        val parts = authState.idToken?.split(".") ?: return null
        if (parts.size < 2) return null
        return try {
            JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        } catch (e: Exception) {
            null
        }
    }
}

/** The member number when the session has one, else null. */
fun AuthState.getKnownmemberId(): String? = AuthStateUtils.getMemberNumber(this)
