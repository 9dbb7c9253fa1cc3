/*
 * Holds one earn-criteria record parsed from JSON with Gson: a destinations label, an earn
 * description, fare class group titles and a list of hauls. It is an immutable value class with
 * Kotlin data-class methods: component accessors for destructuring, copy, and equality, hashing
 * and text built from all four fields. Every field may be null when the JSON lacks its key.
 */
package com.am.amlmobile.pillars.air.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EarnCriteriaCXKA {
    /**
     * Gson matches these string keys, not the field names, so a field can be renamed without
     * changing parsing.
     */
    @SerializedName("destinationsLabel")
    private final String destinationsLabel;
    @SerializedName("earnDescription")
    private final String earnDescription;
    @SerializedName("fareClassGroupTitles")
    private final List<String> fareClassGroupTitles;
    /**
     * Elements are untyped, so Gson fills them with its generic JSON forms (maps, lists, strings,
     * doubles, booleans), and callers must cast them.
     */
    @SerializedName("hauls")
    private final List<Object> hauls;

    public final String getDestinationsLabel() {
        return this.destinationsLabel;
    }

    public final String getEarnDescription() {
        return this.earnDescription;
    }

    public final List<String> getFareClassGroupTitles() {
        return this.fareClassGroupTitles;
    }

    public final List<Object> getHauls() {
        return this.hauls;
    }

    /**
     * The lists are stored by reference, not copied.
     */
    public EarnCriteriaCXKA(String destinationsLabel, String earnDescription, List<String> fareClassGroupTitles, List<Object> hauls) {
        this.destinationsLabel = destinationsLabel;
        this.earnDescription = earnDescription;
        this.fareClassGroupTitles = fareClassGroupTitles;
        this.hauls = hauls;
    }

    public final String component1() {
        return this.destinationsLabel;
    }

    public final String component2() {
        return this.earnDescription;
    }

    public final List<String> component3() {
        return this.fareClassGroupTitles;
    }

    public final List<Object> component4() {
        return this.hauls;
    }

    /**
     * Java callers get no default arguments, so all four values must be passed, even unchanged
     * ones.
     */
    public final EarnCriteriaCXKA copy(String destinationsLabel, String earnDescription, List<String> fareClassGroupTitles, List<Object> hauls) {
        return new EarnCriteriaCXKA(destinationsLabel, earnDescription, fareClassGroupTitles, hauls);
    }

    /**
     * Two records are equal when every field is equal. Intrinsics.areEqual treats two nulls as
     * equal and compares the lists element by element.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EarnCriteriaCXKA) {
                EarnCriteriaCXKA earnCriteriaCXKA = (EarnCriteriaCXKA) obj;
                if (Intrinsics.areEqual((Object) this.destinationsLabel, (Object) earnCriteriaCXKA.destinationsLabel) && Intrinsics.areEqual((Object) this.earnDescription, (Object) earnCriteriaCXKA.earnDescription) && Intrinsics.areEqual(this.fareClassGroupTitles, earnCriteriaCXKA.fareClassGroupTitles) && Intrinsics.areEqual(this.hauls, earnCriteriaCXKA.hauls)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash with the factor 31, with a null field counting as 0. For example,
     * all four fields null gives ((0·31+0)·31+0)·31+0 = 0. It agrees with equals, because both use
     * the same four fields.
     */
    public int hashCode() {
        String label = this.destinationsLabel;
        int haulsHash = 0;
        int result = (label != null ? label.hashCode() : 0) * 31;
        String description = this.earnDescription;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        List<String> titles = this.fareClassGroupTitles;
        result = (result + (titles != null ? titles.hashCode() : 0)) * 31;
        List<Object> haulList = this.hauls;
        if (haulList != null) {
            haulsHash = haulList.hashCode();
        }
        return result + haulsHash;
    }

    public String toString() {
        // Lists print through their own toString, so the hauls print in whatever form Gson gave
        // them.
        return "EarnCriteriaCXKA(destinationsLabel=" + this.destinationsLabel + ", earnDescription=" + this.earnDescription + ", fareClassGroupTitles=" + this.fareClassGroupTitles + ", hauls=" + this.hauls + ")";
    }
}
