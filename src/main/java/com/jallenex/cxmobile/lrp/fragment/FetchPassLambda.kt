/*
 * Runs the fragment's suspending booking fetch and captures any thrown exception as a failed
 * Result.
 */
package com.jallenex.cxmobile.lrp.fragment

import bookingmodel.LrpBookingResponse

internal class FetchPassLambda(private val fragment: WelcomePageFragment) {
    suspend operator fun invoke(): Result<LrpBookingResponse?> = kotlin.runCatching { fragment.fetchLrpBooking() }
}
