/*
 * The restaurants that take Dining Instant (the dining service partners), as last received; the
 * partner list page observes them.
 */
package com.am.amlmobile.compose.partnerlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.am.amlmobile.api.meta.model.response.DiningServicePartners

object PartnerListRepository {

    private val partners = MutableLiveData<List<DiningServicePartners>>()

    fun partnersLiveData(): LiveData<List<DiningServicePartners>> = partners

    /** Keeps the partners in force now (a partner outside its start/end dates is left out). */
    fun update(list: List<DiningServicePartners>, today: String = java.time.LocalDate.now().toString()) {
        val current = list.filter { p ->
            (p.startDate.isNullOrEmpty() || p.startDate!!.take(10) <= today) &&
                (p.endDate.isNullOrEmpty() || p.endDate!!.take(10) >= today)
        }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) partners.value = current
        else partners.postValue(current)
    }
}
