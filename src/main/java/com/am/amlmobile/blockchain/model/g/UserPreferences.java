/*
 * Carries an array of IDs and a language string for Gson under the keys "id" and "language"; the
 * array reference is stored as given.
 */
package com.am.amlmobile.blockchain.model.g;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPreferences {

    @Expose
    @SerializedName("id")
    private String[] id;
    @Expose
    @SerializedName("language")
    private String language;

    public void setId(String[] id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

}
