/*
 * Lists the dine landing entry points and maps each one to a display title and an icon drawable.
 * Titles are looked up by key through FeatureToggles on every read, while icons are fixed drawable
 * resources.
 */
package com.am.amlmobile.dine.dinelanding.viewmodels

import com.am.amlmobile.R
import com.am.amlmobile.api.meta.FeatureToggles

class LandingDineWithUsItemViewModel {
    enum class DineWithUs {
        BOOKING,
        PAY_THE_BILLS,
        EARN_MILES,
        PAYMENT_METHODS,
        PAYMENT_HISTORY;

        /**
         * Despite the ResId suffix, this holds the title text itself, fetched from FeatureToggles
         * each time it is read.
         */
        val dineWithUsTitleResId: String
            get() = when (this) {
                BOOKING -> FeatureToggles.getString("dine_landing_resteration_entry_point_title")
                PAY_THE_BILLS -> FeatureToggles.getString("dine_landing_scan_entry_point_title")
                EARN_MILES -> FeatureToggles.getString("dine_landing_membership_card_entry_point_title")
                PAYMENT_METHODS -> FeatureToggles.getString("dine_landing_payment_entry_point_title")
                PAYMENT_HISTORY -> FeatureToggles.getString("dine_landing_payment_history_entry_point_title")
            }

        /**
         * Both whens are exhaustive, so a new enum constant will not compile until it has a branch
         * here and in the title property.
         */
        val dineWithUsIconResId: Int
            get() = when (this) {
                BOOKING -> R.drawable.dine_with_us_icon_booking
                PAY_THE_BILLS -> R.drawable.dine_with_us_icon_pay_bills
                EARN_MILES -> R.drawable.dine_with_us_icon_earn_miles
                PAYMENT_METHODS -> R.drawable.dine_with_us_icon_payment_methods
                PAYMENT_HISTORY -> R.drawable.dine_with_us_icon_payment_history
            }
    }
}
