/*
 * One content block within a category: a path, a name, an offer count, a view-more flag, a title,
 * a type, and items kept as a raw JsonElement so each caller can read it in the shape its type
 * needs. items is the only field that can change after construction, through setItems. Equality
 * and hashing cover all seven fields, so a change to items also changes equals and hashCode.
 */
package com.am.amlmobile.models;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.Intrinsics;

public final class InspireMeComponent {
    @SerializedName("path")
    private final String path;
    @SerializedName("name")
    private final String name;
    @SerializedName("numberOfOffer")
    private final int numberOfOffer;
    @SerializedName("displayViewMore")
    private final boolean displayViewMore;
    @SerializedName("title")
    private final String title;
    @SerializedName("type")
    private final String type;
    /**
     * Not final, unlike the other fields, so setItems can swap the JSON tree after Gson has read
     * it.
     */
    @SerializedName("items")
    private JsonElement items;

    /**
     * Stores each argument as given. numberOfOffer and displayViewMore are primitives, so they
     * default to 0 and false when Gson finds no matching key.
     */
    public InspireMeComponent(String path, String name, int numberOfOffer, boolean displayViewMore, String title, String type, JsonElement items) {
        this.path = path;
        this.name = name;
        this.numberOfOffer = numberOfOffer;
        this.displayViewMore = displayViewMore;
        this.title = title;
        this.type = type;
        this.items = items;
    }

    public final boolean isDisplayViewMore() {
        return this.displayViewMore;
    }

    public final JsonElement getItems() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * After an instance is placed in a HashSet or used as a map key, replacing items changes its
     * hash, and lookups for it can then fail.
     */
    public final void setItems(JsonElement items) {
        this.items = items;
    }

    /**
     * Component numbers follow constructor positions, so path is 1, name is 2, title is 5, type is
     * 6 and items is 7.
     */
    public final String component1() {
        return this.path;
    }

    public final String component2() {
        return this.name;
    }

    public final String component5() {
        return this.title;
    }

    public final String component6() {
        return this.type;
    }

    public final JsonElement component7() {
        return this.items;
    }

    /**
     * Has no defaults, so all seven values must be passed even to change one.
     */
    public final InspireMeComponent copy(String path, String name, int numberOfOffer, boolean displayViewMore, String title, String type, JsonElement items) {
        return new InspireMeComponent(path, name, numberOfOffer, displayViewMore, title, type, items);
    }

    /**
     * The same reference returns true. Otherwise the other object must be an InspireMeComponent
     * with equal path and name (null-safe), identical numberOfOffer and displayViewMore, and equal
     * title, type and items. Gson's JsonElement equality compares tree contents, so separately
     * parsed but identical JSON items still match.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InspireMeComponent) {
                InspireMeComponent inspireMeComponent = (InspireMeComponent) obj;
                if (Intrinsics.areEqual((Object) this.path, (Object) inspireMeComponent.path) && Intrinsics.areEqual((Object) this.name, (Object) inspireMeComponent.name)
                        && this.numberOfOffer == inspireMeComponent.numberOfOffer
                        && this.displayViewMore == inspireMeComponent.displayViewMore) {
                    if (Intrinsics.areEqual((Object) this.title, (Object) inspireMeComponent.title) && Intrinsics.areEqual((Object) this.type, (Object) inspireMeComponent.type) && Intrinsics.areEqual((Object) this.items, (Object) inspireMeComponent.items)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in order as h = (h + part) * 31, where numberOfOffer adds its own value,
     * the flag adds 1 or 0, null adds 0, and items' hash is added last without a final multiply.
     * With only numberOfOffer = 3 set, the trace is 0, then (0 * 31 + 3) * 31 = 93, then 93 * 31 =
     * 2883, 89373, 2770563, plus 0 gives 2770563.
     */
    public int hashCode() {
        String path = this.path;
        int itemsHash = 0;
        int hashCode = (path != null ? path.hashCode() : 0) * 31;
        String name = this.name;
        hashCode = (((hashCode + (name != null ? name.hashCode() : 0)) * 31) + this.numberOfOffer) * 31;
        int displayViewMoreHash = this.displayViewMore ? 1 : 0;
        hashCode = (hashCode + displayViewMoreHash) * 31;
        String title = this.title;
        hashCode = (hashCode + (title != null ? title.hashCode() : 0)) * 31;
        String type = this.type;
        hashCode = (hashCode + (type != null ? type.hashCode() : 0)) * 31;
        JsonElement items = this.items;
        if (items != null) {
            itemsHash = items.hashCode();
        }
        return hashCode + itemsHash;
    }

    /**
     * Prints all seven fields, with items rendered by JsonElement's toString.
     */
    public String toString() {
        return "InspireMeComponent(path=" + this.path + ", name=" + this.name + ", numberOfOffer=" + this.numberOfOffer + ", displayViewMore=" + this.displayViewMore + ", title=" + this.title + ", type=" + this.type + ", items=" + this.items + ")";
    }
}
