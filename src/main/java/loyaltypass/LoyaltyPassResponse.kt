/*
 * The member's loyalty pass: the Google Wallet save link (a signed JWT link) that the welcome page
 * opens.
 */
package loyaltypass

import com.google.gson.annotations.SerializedName

data class LoyaltyPassResponse(
    @SerializedName("loyaltyPassJWT")
    val loyaltyPassJWT: String? = null
)
