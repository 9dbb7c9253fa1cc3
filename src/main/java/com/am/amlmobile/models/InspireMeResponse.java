/*
 * Top-level holder for the "categories" array read by Gson, with value equality that compares the
 * whole category list and so each category and component inside it. The hash is the list's hash,
 * or 0 when null.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InspireMeResponse {

    @SerializedName("categories")
    private final List<InspireMeCategory> categories;

    public InspireMeResponse(List<InspireMeCategory> categories) {
        this.categories = categories;
    }

    /**
     * Starts with categories null, giving Gson a no-argument route before it sets the field from
     * JSON.
     */
    public InspireMeResponse() {
        this(null);
    }

    public final List<InspireMeCategory> getCategories() {
        return this.categories;
    }

    public final List<InspireMeCategory> component1() {
        return this.categories;
    }

    public final InspireMeResponse copy(List<InspireMeCategory> categories) {
        return new InspireMeResponse(categories);
    }

    /**
     * The same reference returns true. Otherwise the other object must be an InspireMeResponse
     * with an equal categories list, where two null lists count as equal. Null or another type
     * returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof InspireMeResponse) || !Intrinsics.areEqual((Object) this.categories, (Object) ((InspireMeResponse) obj).categories)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public int hashCode() {
        List<InspireMeCategory> categories = this.categories;
        if (categories != null) {
            return categories.hashCode();
        }
        return 0;
    }

    public String toString() {
        return "InspireMeResponse(categories=" + this.categories + ")";
    }
}
