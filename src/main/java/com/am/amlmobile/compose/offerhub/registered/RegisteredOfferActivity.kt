/*
 * Builds the registered-offers screen by reading the view model's current offers once at creation
 * and splitting them into valid offers and expired offers, each sorted by its own comparator. It
 * logs both counts and hands both lists to the Compose content. Page name and pillar are assigned
 * before the base class's onResume runs.
 */
package com.am.amlmobile.compose.offerhub.registered

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.am.amlmobile.BaseActivity3
import com.am.amlmobile.compose.offerhub.extension.OfferFilterComparator
import com.am.amlmobile.compose.offerhub.extension.OfferSortComparator
import com.am.amlmobile.compose.offerhub.extension.filterValid
import com.am.amlmobile.compose.offerhub.extension.toArrayList
import com.am.amlmobile.core.AppLogger
import kotlin.comparisons.naturalOrder
import kotlin.comparisons.nullsLast

class RegisteredOfferActivity : BaseActivity3() {
    val viewmodel: RegisteredOfferViewModel by viewModels { RegisteredOfferViewModelFactory() }

    override fun onResume() {
        this.pageName = "AMAPP/OFFER_LANDING/REGISTERED_OFFERS"
        this.pagePillar = "LIFESTYLE"
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null value or a null items list ends as an empty list through orEmpty, so the content
        // never receives null.
        val active =
            viewmodel.registeredOffers.value
                ?.items
                ?.toArrayList()
                ?.filterValid()
                ?.sortedWith(OfferSortComparator(nullsLast(naturalOrder())))
                .orEmpty()

        // Only items whose isExpired is exactly true are kept here, so a null flag counts as not
        // expired.
        val expired =
            viewmodel.registeredOffers.value
                ?.items
                ?.toArrayList()
                ?.filter{ it.isExpired == true}
                ?.sortedWith(OfferFilterComparator(nullsLast(naturalOrder())))
                .orEmpty()
        AppLogger.log("RegisteredOfferActivity: activeOffers=${active.size}, expiredOffers=${expired.size}", this, this)

        setContent {
            RegisteredOfferContent(
                activeOffers = active,
                expiredOffers = expired,
                activity = this
            )
        }
    }
}
