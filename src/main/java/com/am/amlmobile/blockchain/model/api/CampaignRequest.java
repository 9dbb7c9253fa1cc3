package com.am.amlmobile.blockchain.model.api;

import com.google.gson.annotations.SerializedName;

/**
 * The query of the campaign content calls, sent as URL-encoded JSON in "param": the ids asked for
 * (one empty id asks for all) and the language of the texts.
 */
public class CampaignRequest {
    @SerializedName("id") private String[] id;
    @SerializedName("language") private String language;

    public void setId(String[] id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
