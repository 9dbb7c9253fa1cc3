package com.jallenex.cxmobile.lrp_profile_aos.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the member's completed profile transactions in this run of the app: each success status
 * message (a saved name, address, document, number or contact) is one. The in-app rating asks only
 * members who have completed at least one (FeatureFlags.transactionCount).
 */
object StatusTracker {
    private val completed = AtomicInteger()

    fun track() {
        completed.incrementAndGet()
    }

    fun count(): Int = completed.get()
}
