/*
 * Gson model for a body shaped like {"label": {"activation-date": ...}}; getActivationDate returns
 * null when the label object is absent.
 */
package com.am.amlmobile.profile.expirypolicy.model;

import com.google.gson.annotations.SerializedName;

public class ActivationDateResponse {

    @SerializedName("label")
    private ActivationDateLabel label;

    public String getActivationDate() {
        return label == null ? null : label.activationDate;
    }

    class ActivationDateLabel {
        @SerializedName("activation-date")
        private String activationDate;
    }

}
