/*
 * Returns the caller's creation extras when a producer is given, and otherwise the activity's
 * default ViewModel creation extras.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
