/*
 * The wellness API's session token for the signed-in member, as the sign-in call returns it and as
 * PreferencesUtils keeps it (Gson JSON). expiresAt is in epoch milliseconds.
 */
package token

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SproutToken(
    @SerializedName("accessToken") val accessToken: String,
    @SerializedName("userId") val userId: String?,
    @SerializedName("expiresAt") val expiresAt: Long = 0L
) {
    fun isExpired(now: Long = System.currentTimeMillis()): Boolean = expiresAt in 1..now
}
