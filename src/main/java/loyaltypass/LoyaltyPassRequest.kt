/*
 * Asks the profile server for the member's loyalty pass for Google Wallet: the asking app, the
 * device it is added on and the member's number.
 */
package loyaltypass

import com.google.gson.annotations.SerializedName

data class LoyaltyPassRequest(
    @SerializedName("clientName")
    val clientName: String,
    @SerializedName("deviceInfo")
    val deviceInfo: String,
    @SerializedName("memberNumber")
    val memberNumber: String
)
