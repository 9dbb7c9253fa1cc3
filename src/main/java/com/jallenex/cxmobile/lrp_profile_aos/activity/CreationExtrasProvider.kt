/*
 * Chooses the CreationExtras for a view-model delegate.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras producer if it yields a value, else the activity's defaults.
private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * The fallback applies only when no producer was given, because the producer's result type is
     * non-null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
