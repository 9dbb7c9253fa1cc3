/*
 * Gson model for one FAQ entry, mapping the JSON question and answer fields; either stays null if
 * absent.
 */
package com.am.amlmobile.profile.expirypolicy.model;

import com.google.gson.annotations.SerializedName;

public class FaqItem {

    @SerializedName("answer")
    private String answer;

    @SerializedName("question")
    private String question;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
