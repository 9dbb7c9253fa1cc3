/*
 * Helpers of the offer hub's lists: a list as an ArrayList, the offers still valid (not expired,
 * started, and not past their display or end time), and the two orders the registered offers are
 * shown in (active ones by end time, expired ones by registration time), each given the order of
 * the times (for example nulls last).
 */
package com.am.amlmobile.compose.offerhub.extension

import com.am.amlmobile.api.promotion.model.response.OfferItem

fun List<OfferItem>.toArrayList(): ArrayList<OfferItem> = ArrayList(this)

fun List<OfferItem>.filterValid(now: Long = System.currentTimeMillis()): List<OfferItem> = filter { offer ->
    offer.isExpired != true &&
        (offer.startTimestamp == null || offer.startTimestamp <= now) &&
        (offer.displayUntil == null || offer.displayUntil > now) &&
        (offer.endTimestamp == null || offer.endTimestamp > now)
}

/** Active offers: the one ending first comes first. */
class OfferSortComparator(private val order: Comparator<Long?>) : Comparator<OfferItem> {
    override fun compare(a: OfferItem, b: OfferItem): Int = order.compare(a.endTimestamp, b.endTimestamp)
}

/** Expired offers: the one registered first comes first. */
class OfferFilterComparator(private val order: Comparator<Long?>) : Comparator<OfferItem> {
    override fun compare(a: OfferItem, b: OfferItem): Int = order.compare(a.registeredTimestamp, b.registeredTimestamp)
}
