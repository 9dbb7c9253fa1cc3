/*
 * Supplies view model creation extras for an activity, preferring a producer given by the caller.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val viewModelOwner: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null producer falls back to the activity's default extras.
        return extrasProducer?.invoke() ?: viewModelOwner.defaultViewModelCreationExtras
    }
}
