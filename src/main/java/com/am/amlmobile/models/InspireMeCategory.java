/*
 * Immutable value for one category of inspiration content, holding its components plus a name, a
 * title and two icon paths, each read by Gson under the key given on the field. Equality and
 * hashing cover all five fields with null-safe comparison, and the list comparison extends to each
 * InspireMeComponent's own equals. copy and the positional componentN accessors follow the
 * constructor order, so a new field belongs in the constructor, copy, equals, hashCode and
 * toString together.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InspireMeCategory {
    @SerializedName("componentLists")
    private final List<InspireMeComponent> componentLists;
    @SerializedName("name")
    private final String name;
    @SerializedName("title")
    private final String title;
    @SerializedName("iconPath")
    private final String iconPath;
    @SerializedName("colouredIconPath")
    private final String colouredIconPath;

    /**
     * Stores each argument as given, with no null checks. The component list is kept by reference.
     */
    public InspireMeCategory(List<InspireMeComponent> componentLists, String name, String title, String iconPath, String colouredIconPath) {
        this.componentLists = componentLists;
        this.name = name;
        this.title = title;
        this.iconPath = iconPath;
        this.colouredIconPath = colouredIconPath;
    }

    /**
     * Starts with all five fields null, giving Gson a no-argument route before it assigns the
     * fields from JSON.
     */
    public InspireMeCategory() {
        this(null, null, null, null, null);
    }

    public final String getColouredIconPath() {
        return this.colouredIconPath;
    }

    public final List<InspireMeComponent> getComponentLists() {
        return this.componentLists;
    }

    public final String getIconPath() {
        return this.iconPath;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * componentN returns the Nth constructor argument, from componentLists at 1 to
     * colouredIconPath at 5.
     */
    public final List<InspireMeComponent> component1() {
        return this.componentLists;
    }

    public final String component2() {
        return this.name;
    }

    public final String component3() {
        return this.title;
    }

    public final String component4() {
        return this.iconPath;
    }

    public final String component5() {
        return this.colouredIconPath;
    }

    /**
     * Has no defaults, so changing one field still means passing the other four values.
     */
    public final InspireMeCategory copy(List<InspireMeComponent> componentLists, String name, String title, String iconPath, String colouredIconPath) {
        return new InspireMeCategory(componentLists, name, title, iconPath, colouredIconPath);
    }

    /**
     * The same reference returns true. Otherwise the other object must be an InspireMeCategory
     * whose five fields all match under Intrinsics.areEqual, where two nulls count as equal. Null
     * or another type returns false.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InspireMeCategory) {
                InspireMeCategory inspireMeCategory = (InspireMeCategory) obj;
                if (Intrinsics.areEqual((Object) this.componentLists, (Object) inspireMeCategory.componentLists) && Intrinsics.areEqual((Object) this.name, (Object) inspireMeCategory.name) && Intrinsics.areEqual((Object) this.title, (Object) inspireMeCategory.title) && Intrinsics.areEqual((Object) this.iconPath, (Object) inspireMeCategory.iconPath) && Intrinsics.areEqual((Object) this.colouredIconPath, (Object) inspireMeCategory.colouredIconPath)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes h = (h + fieldHash) * 31 over the fields in constructor order, with null as 0, and
     * adds colouredIconPath's hash last without multiplying. With only iconPath set and hashing to
     * 2, the trace is 0, 0, 0, then (0 + 2) * 31 = 62, plus 0 gives 62.
     */
    public int hashCode() {
        List<InspireMeComponent> componentLists = this.componentLists;
        int colouredIconPathHash = 0;
        int hashCode = (componentLists != null ? componentLists.hashCode() : 0) * 31;
        String name = this.name;
        hashCode = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String title = this.title;
        hashCode = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String iconPath = this.iconPath;
        hashCode = (hashCode + (iconPath != null ? iconPath.hashCode() : 0)) * 31;
        String colouredIconPath = this.colouredIconPath;
        if (colouredIconPath != null) {
            colouredIconPathHash = colouredIconPath.hashCode();
        }
        return hashCode + colouredIconPathHash;
    }

    /**
     * Prints all five fields. The component list expands through each InspireMeComponent's
     * toString.
     */
    public String toString() {
        return "InspireMeCategory(componentLists=" + this.componentLists + ", name=" + this.name + ", title=" + this.title + ", iconPath=" + this.iconPath + ", colouredIconPath=" + this.colouredIconPath + ")";
    }
}
