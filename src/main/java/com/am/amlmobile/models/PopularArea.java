/*
 * Immutable holder for an area that Gson fills from the keys code, locationGroups, name and
 * areaImage. It has value-based equality and hashing, a copy factory and positional accessors in
 * the order code, locationGroups, name, areaImage. This order matches both the fields and the JSON
 * keys.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopularArea {
    @SerializedName("code")
    private final String code;
    @SerializedName("locationGroups")
    private final List<String> locationGroups;
    @SerializedName("name")
    private final String name;
    @SerializedName("areaImage")
    private final Image areaImage;

    public final String getCode() {
        return this.code;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this area and affect
     * its hash and equality.
     */
    public final List<String> getLocationGroups() {
        return this.locationGroups;
    }

    public final String getName() {
        return this.name;
    }

    public final Image getAreaImage() {
        return this.areaImage;
    }

    public PopularArea(String code, List<String> locationGroups, String name, Image areaImage) {
        this.code = code;
        // Keeps the caller's list reference rather than a copy.
        this.locationGroups = locationGroups;
        this.name = name;
        this.areaImage = areaImage;
    }

    public final String component1() {
        return this.code;
    }

    public final List<String> component2() {
        return this.locationGroups;
    }

    public final String component3() {
        return this.name;
    }

    public final Image component4() {
        return this.areaImage;
    }

    /**
     * Builds a fresh instance only from the four arguments; nothing is carried over from this
     * instance.
     */
    public final PopularArea copy(String code, List<String> locationGroups, String name, Image areaImage) {
        return new PopularArea(code, locationGroups, name, areaImage);
    }

    @Override
    public String toString() {
        return "PopularArea(code=" + this.code + ", locationGroups=" + this.locationGroups + ", name=" + this.name + ", areaImage=" + this.areaImage + ")";
    }

    @Override
    public int hashCode() {
        String code = this.code;
        // Hashes in field order as ((h(code)*31 + h(locationGroups))*31 + h(name))*31 +
        // h(areaImage), where null counts as 0. The list hash depends on its elements and their
        // order.
        int afterCode = (code != null ? code.hashCode() : 0) * 31;
        List<String> locationGroups = this.locationGroups;
        int afterLocationGroups = (afterCode + (locationGroups != null ? locationGroups.hashCode() : 0)) * 31;
        String name = this.name;
        int afterName = (afterLocationGroups + (name != null ? name.hashCode() : 0)) * 31;
        Image areaImage = this.areaImage;
        return afterName + (areaImage != null ? areaImage.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PopularArea) {
                PopularArea popularArea = (PopularArea) obj;
                // Lists compare element by element in order, so the same groups in a different
                // order make two areas unequal.
                if (Intrinsics.areEqual((Object) this.code, (Object) popularArea.code) && Intrinsics.areEqual(this.locationGroups, popularArea.locationGroups) && Intrinsics.areEqual((Object) this.name, (Object) popularArea.name) && Intrinsics.areEqual(this.areaImage, popularArea.areaImage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    // Bits of mask mark which arguments fall back to null.
    public PopularArea(String code, List locationGroups, String name, Image areaImage, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 nulls only locationGroups and keeps the other three arguments.
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : locationGroups, (mask & 4) != 0 ? null : name, (mask & 8) != 0 ? null : areaImage);
    }

    public PopularArea() {
        // Mask 15 sets all four bits, so every field starts as null.
        this(null, null, null, null, 15, null);
    }
}
