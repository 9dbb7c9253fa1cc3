/*
 * Grades a travel document's expiry date against today's date in the device's default time zone.
 */
package com.jallenex.cxmobile.lrp_profile_aos.enums

import java.time.LocalDate

enum class TravelDocValidity {
    INVALID,
    VALID,
    EXPIRED,
    EXPIRING;


    companion object {
        fun fromExpiryDate(expireDate: LocalDate?): TravelDocValidity {
            if (expireDate == null) {
                return INVALID;
            }

            val currentDate = LocalDate.now()
            // This is the difference in whole days. A document expiring today gives 0 and counts
            // as EXPIRING, which covers up to 210 days ahead; 211 days gives VALID.
            val diff = expireDate.toEpochDay() - currentDate.toEpochDay()

            return if (diff < 0) {
                EXPIRED
            } else if (diff <= 210) {
                EXPIRING
            } else {
                VALID
            }
        }
    }
}
