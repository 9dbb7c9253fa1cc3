/*
 * Hands a view-model delegate the activity's default ViewModel factory, read again from the
 * activity on every invocation.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default ViewModel factory to a view-model delegate.
private class ViewModelFactoryProviderA(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
