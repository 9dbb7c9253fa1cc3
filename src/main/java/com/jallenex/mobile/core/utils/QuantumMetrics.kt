/*
 * Session analytics of the signed-in member. init ties the session to the member's user and
 * customer ids; startPaymentTrace marks the start of a payment flow in the session, and the
 * tracker records the screens the member views. Stand-in for the session-replay service: the
 * session stays in this process.
 */
package com.jallenex.mobile.core.utils

import android.util.Log
import android.view.View
import com.jallenex.mobile.core.tracking.UiTracker

object QuantumMetrics {
    private const val TAG = "QuantumMetrics"

    private var userId: String? = null
    private var customerId: String? = null
    private var paymentTraceStart = 0L

    @JvmStatic
    fun init(userId: String?, customerId: String?) {
        this.userId = userId
        this.customerId = customerId
        Log.d(TAG, "session for user $userId, customer $customerId")
    }

    @JvmStatic
    fun startPaymentTrace() {
        paymentTraceStart = System.currentTimeMillis()
        Log.d(TAG, "payment trace started for user $userId")
    }

    /** Records the views of the session; views that show personal data are masked in it. */
    val tracker = object : UiTracker {
        private val masked = java.util.WeakHashMap<View, Boolean>()

        override fun trackView(view: View) {
            Log.d(TAG, "view ${view.javaClass.simpleName} for user $userId")
        }

        override fun encrypt(view: View) {
            masked[view] = true
        }

        override fun mask(view: View) {
            masked[view] = true
        }

        override fun unmask(view: View) {
            masked.remove(view)
        }
    }
}
