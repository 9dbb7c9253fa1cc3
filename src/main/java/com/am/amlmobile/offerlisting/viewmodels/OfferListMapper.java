/*
 * Stateless RxJava mapping function that unwraps an OfferInspireme response into its offer list.
 * The paged offer load uses its one shared INSTANCE.
 */
package com.am.amlmobile.offerlisting.viewmodels;

import com.am.amlmobile.models.Offer;
import com.am.amlmobile.models.OfferInspireme;

import io.reactivex.functions.Function;

import java.util.List;

final class OfferListMapper<T, R> implements Function<OfferInspireme, List<? extends Offer>> {
    public static final OfferListMapper INSTANCE = new OfferListMapper<>();

    OfferListMapper() {
    }

    @Override
    public final List<Offer> apply(OfferInspireme offerInspireme) {
        return offerInspireme.getOffers();
    }
}
