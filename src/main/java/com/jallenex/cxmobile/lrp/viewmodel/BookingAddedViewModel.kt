package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import com.jallenex.cxmobile.lrp.R

/**
 * The booking-added screen that a guest reaches after onboarding: the message itself comes as a
 * status message from the intent; the page says the booking is in the account.
 */
class BookingAddedViewModel(application: Application) : LrpContentViewModel(
    application, R.string.p3b_booking_added_title, R.string.p3b_booking_added_message, null
)
