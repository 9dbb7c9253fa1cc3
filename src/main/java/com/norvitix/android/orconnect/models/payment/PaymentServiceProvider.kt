/*
 * Contract for starting a payment from an order string and reporting the outcome through a
 * PaymentResultListener.
 */
package com.norvitix.android.orconnect.models.payment

interface PaymentServiceProvider {
    /**
     * Start Payment Service
     * @param orderString order string
     * @param listener callback
     */
    fun startPayment(orderString: String, listener: PaymentResultListener)
}
