/*
 * Groups locale entries under a title, as Gson reads them from the keys items and title.
 */
package com.am.amlmobile.morelanding.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class LocaleGroup {
    @Expose
    @SerializedName("items")
    private List<AMLLocale> items = new ArrayList<>();
    @Expose
    @SerializedName("title")
    private String title;

    public final List<AMLLocale> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }
}
