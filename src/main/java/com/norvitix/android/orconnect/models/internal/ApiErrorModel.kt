/*
 * Error body of a refused API call: the reason code (for a 417 on QR decode, one of the
 * PaymentResultCode values) and its message.
 */
package com.norvitix.android.orconnect.models.internal

data class ApiErrorModel(
    val reasonCode: Int = 0,
    val message: String? = null
)
