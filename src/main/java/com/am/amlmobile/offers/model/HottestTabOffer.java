/*
 * Immutable Gson model wrapping a single offer string read from the JSON key offer, with
 * value-style equality and hashing.
 */
package com.am.amlmobile.offers.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HottestTabOffer {

    @SerializedName("offer")
    private final String offer;

    public final String getOffer() {
        return this.offer;
    }

    public HottestTabOffer(String offer) {
        this.offer = offer;
    }

    public final String component1() {
        return this.offer;
    }

    /**
     * Builds a new instance instead of changing this one, since the field is final.
     */
    public final HottestTabOffer copy(String offer) {
        return new HottestTabOffer(offer);
    }

    public String toString() {
        return "MobileHottestTabList(offer=" + this.offer + ")";
    }

    /**
     * A null offer hashes to 0. Equal offers give equal hashes, as equals requires.
     */
    public int hashCode() {
        String str = this.offer;
        return str != null ? str.hashCode() : 0;
    }

    /**
     * Equal when the other object is this type and both offers are equal strings or both null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HottestTabOffer) {
                HottestTabOffer hottestTabOffer = (HottestTabOffer) obj;
                if (Intrinsics.areEqual((Object) this.offer, (Object) hottestTabOffer.offer)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
