/*
 * Gives a view-model delegate the activity's default ViewModel factory, fetched anew from the
 * activity each time it is invoked.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory to a view-model delegate.
private class ViewModelFactoryProviderB(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
