/*
 * Jobs for the scopes that report scrolling and analytics in the background: a supervisor job, so
 * one failed report does not cancel the others.
 */
package com.am.aspen.extension

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

object AnalyticsTracker {
    fun createJob(): CompletableJob = SupervisorJob()
}
