/*
 * The booking service's answer: the member's booking reference, or none (also when the call
 * failed; the welcome page goes on either way).
 */
package bookingmodel

import com.google.gson.annotations.SerializedName

data class LrpBookingResponse(
    @SerializedName("bookingReference")
    val bookingReference: String? = null
)
