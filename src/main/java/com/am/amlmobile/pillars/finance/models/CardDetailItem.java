/*
 * Holds a card's contacts and its call to action as Gson reads them from JSON. The annotations map
 * each field to its JSON key, and a key missing from the document leaves its field null. Being
 * Serializable, the object can be put in a Bundle or in another serialized structure.
 */
package com.am.amlmobile.pillars.finance.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The contacts of one card and its call to action (apply by website, phone or e-mail), which the
 * card detail overlay's buttons read.
 */
public class CardDetailItem implements Serializable {

    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * The call to action fields come from their own keys, apart from the plain contacts above, so
     * a card can have a website that differs from callToActionUrl.
     */
    @SerializedName("call_to_action_type")
    @Expose
    private String callToActionType;
    @SerializedName("call_to_action_text")
    @Expose
    private String callToActionText;
    @SerializedName("call_to_action_url")
    @Expose
    private String callToActionUrl;
    @SerializedName("call_to_action_phone")
    @Expose
    private String callToActionPhone;
    @SerializedName("call_to_action_email")
    @Expose
    private String callToActionEmail;

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getCallToActionType() {
        return callToActionType;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public String getCallToActionUrl() {
        return callToActionUrl;
    }

    public String getCallToActionPhone() {
        return callToActionPhone;
    }

    public String getCallToActionEmail() {
        return callToActionEmail;
    }
}
