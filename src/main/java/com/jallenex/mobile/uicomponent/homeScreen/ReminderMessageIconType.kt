/*
 * Maps each reminder message category to the drawable resource id of its icon. Callers pick a
 * constant and read iconImageId to show the matching image.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import com.jallenex.mobile.uicomponent.ResourceIds

/**
 * iconImageId holds a ResourceIds.drawable value, so it is meant for image loading and not for
 * ordering or persistence.
 */
enum class ReminderMessageIconType(val iconImageId: Int) {
    BOARDING_GATE(ResourceIds.drawable.icon_boarding_gate),
    FLIGHT_CHANGE(ResourceIds.drawable.icon_flight_change),
    BAGGAGE(ResourceIds.drawable.icon_baggage),
    BAG_DROP(ResourceIds.drawable.icon_bag_drop),
    HOLIDAY(ResourceIds.drawable.icon_holiday),
    EXPERIENCE(ResourceIds.drawable.icon_experience),
    FERRY(ResourceIds.drawable.icon_ferry),
    FLIGHT_TICKET(ResourceIds.drawable.icon_flight_ticket),
    PROFILE(ResourceIds.drawable.icon_profile),
    CONSENT(ResourceIds.drawable.icon_consent),
    BIO_CHECKIN(ResourceIds.drawable.icon_bio_checkin),
    LOUNGE(ResourceIds.drawable.icon_lounge),
    BOOK(ResourceIds.drawable.icon_book),
    SEAT(ResourceIds.drawable.icon_seat),
    UMBRELLA(ResourceIds.drawable.icon_umbrella),
    SUCCESS(ResourceIds.drawable.icon_success),
    CAR(ResourceIds.drawable.icon_car),
    FEEDBACK(ResourceIds.drawable.icon_feedback),
    /**
     * PLACEHOLDER has its own drawable, icon_placeholder, like every other constant.
     */
    PLACEHOLDER(ResourceIds.drawable.icon_placeholder),
}
