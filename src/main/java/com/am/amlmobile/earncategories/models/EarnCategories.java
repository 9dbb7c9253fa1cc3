package com.am.amlmobile.earncategories.models;

import com.am.amlmobile.promotion.home.apimodel.Category;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The earn landing document (brands.mobile-landing-v3.{location}.json): the earn categories of the
 * member's location, in the order the content gives them.
 */
public class EarnCategories {
    @SerializedName("categories")
    private List<Category> categories;

    /** Never null: a document without categories reads as none, which the screen shows as empty. */
    public List<Category> getCategories() {
        return categories != null ? categories : new ArrayList<Category>();
    }
}
