/*
 * Gson model for the FAQ list body; getFaqList returns null when faqList is absent.
 */
package com.am.amlmobile.profile.expirypolicy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FaqListResponse {

    @SerializedName("faqList")
    private List<FaqItem> faqList;

    public List<FaqItem> getFaqList() {
        return faqList;
    }
}
