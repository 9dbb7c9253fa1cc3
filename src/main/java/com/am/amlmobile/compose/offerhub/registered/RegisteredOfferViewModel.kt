/*
 * The member's registered offers for the registered-offers page. The offer hub keeps the last list
 * it received with keep(); the page reads it when it opens.
 */
package com.am.amlmobile.compose.offerhub.registered

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.am.amlmobile.api.promotion.model.response.OfferListResponse

class RegisteredOfferViewModel : ViewModel() {

    val registeredOffers: LiveData<OfferListResponse?> = latest

    companion object {
        private val latest = MutableLiveData<OfferListResponse?>()

        /** Keeps the member's registered offers for the page. */
        @JvmStatic
        fun keep(offers: OfferListResponse?) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) latest.value = offers
            else latest.postValue(offers)
        }
    }
}
