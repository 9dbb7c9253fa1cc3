/*
 * Immutable Gson model holding a list of keywords read from the JSON key keyword, with value-style
 * equality, hashing and copy.
 */
package com.am.amlmobile.offers.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HottestSearchKeywords {

    /**
     * Gson fills this final field by reflection. It may be null, and hashCode and equals both
     * handle that case.
     */
    @SerializedName("keyword")
    private final List<String> keyword;

    public final List<String> getKeyword() {
        return this.keyword;
    }

    public HottestSearchKeywords(List<String> keyword) {
        this.keyword = keyword;
    }

    public final List<String> component1() {
        return this.keyword;
    }

    public final HottestSearchKeywords copy(List<String> keyword) {
        return new HottestSearchKeywords(keyword);
    }

    public String toString() {
        return "MobileMeGlobalSearchHottestLists(keyword=" + this.keyword + ")";
    }

    /**
     * A null list hashes to 0, which matches equals, because equals treats two null lists as
     * equal.
     */
    public int hashCode() {
        List<String> list = this.keyword;
        return list != null ? list.hashCode() : 0;
    }

    /**
     * The same reference is equal at once. Otherwise the other object must be this type and hold
     * an equal list, compared element by element through List.equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HottestSearchKeywords) {
                HottestSearchKeywords hottestSearchKeywords = (HottestSearchKeywords) obj;
                if (Intrinsics.areEqual(this.keyword, hottestSearchKeywords.keyword)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
