/*
 * Maps each reminder message category to the drawable resource id of its icon. Callers pick a
 * constant and read iconImageId to show the matching image.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import com.jallenex.mobile.uicomponent.R

/**
 * iconImageId holds a R.drawable value, so it is meant for image loading and not for
 * ordering or persistence.
 */
enum class ReminderMessageIconType(val iconImageId: Int) {
    BOARDING_GATE(R.drawable.icon_boarding_gate),
    FLIGHT_CHANGE(R.drawable.icon_flight_change),
    BAGGAGE(R.drawable.icon_baggage),
    BAG_DROP(R.drawable.icon_bag_drop),
    HOLIDAY(R.drawable.icon_holiday),
    EXPERIENCE(R.drawable.icon_experience),
    FERRY(R.drawable.icon_ferry),
    FLIGHT_TICKET(R.drawable.icon_flight_ticket),
    PROFILE(R.drawable.icon_profile),
    CONSENT(R.drawable.icon_consent),
    BIO_CHECKIN(R.drawable.icon_bio_checkin),
    LOUNGE(R.drawable.icon_lounge),
    BOOK(R.drawable.icon_book),
    SEAT(R.drawable.icon_seat),
    UMBRELLA(R.drawable.icon_umbrella),
    SUCCESS(R.drawable.icon_success),
    CAR(R.drawable.icon_car),
    FEEDBACK(R.drawable.icon_feedback),
    /**
     * PLACEHOLDER has its own drawable, icon_placeholder, like every other constant.
     */
    PLACEHOLDER(R.drawable.icon_placeholder),
}
