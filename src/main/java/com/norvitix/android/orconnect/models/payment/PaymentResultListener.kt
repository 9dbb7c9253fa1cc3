/*
 * Callback contract through which a payment flow reports its PaymentResultCode along with a result
 * string.
 */
package com.norvitix.android.orconnect.models.payment

interface PaymentResultListener {
    /**
     * Result callback.
     * @param resultCode result code
     * @param resultString string value of result
     */
    fun onResult(resultCode: PaymentResultCode, resultString: String)
}
