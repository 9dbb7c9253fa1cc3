/*
 * Supplies the registered-offer view model by returning a new instance through an unchecked cast,
 * whatever class is requested.
 */
package com.am.amlmobile.compose.offerhub.registered

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RegisteredOfferViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RegisteredOfferViewModel() as T
}
