/*
 * Hands a view model made by the caller to ViewModelProvider, which keeps it for the activity; a
 * request for any other class is refused.
 */
package com.am.amlmobile.compose.landingNavigation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LandingViewModelFactory<V : ViewModel>(
    private val modelClass: Class<V>,
    private val instance: V
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(this.modelClass)) return instance as T
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
