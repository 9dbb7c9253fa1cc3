/*
 * Asks the booking service for the booking of a signed-in member: the member, the journey session
 * and its access token, and a booking reference (empty: the member's latest booking).
 */
package com.jallenex.cxmobile.cxservicelrp.dataModel.lrpBooking.request

import com.google.gson.annotations.SerializedName

data class LrpBookingRequest(
    @SerializedName("memberId")
    val memberId: String,
    @SerializedName("sessionId")
    val sessionId: String,
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("bookingReference")
    val bookingReference: String
)
