/*
 * Holds one non-null bookingID string as an immutable value object.
 */
package com.am.amlmobile.router.model

data class ORBookingDetailBean(val bookingID: String)
