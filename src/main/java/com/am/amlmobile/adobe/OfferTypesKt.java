/*
 * Classifies an ExperienceFragmentModel by comparing its xf type with fixed strings.
 */
package com.am.amlmobile.adobe;

import com.am.amlmobile.models.ExperienceFragmentModel;

import kotlin.jvm.internal.Intrinsics;

public final class OfferTypesKt {
    /**
     * The comparison is null-safe, so a null type gives false, but a null model throws
     * NullPointerException.
     */
    public static final boolean isOfferItem(ExperienceFragmentModel isOfferItem) {
        return Intrinsics.areEqual((Object) isOfferItem.getXfType(), (Object) "offer-item");
    }

    public static final boolean isOfferList(ExperienceFragmentModel isOfferList) {
        return Intrinsics.areEqual((Object) isOfferList.getXfType(), (Object) "offer-list");
    }
}
