package com.am.amlmobile.pillars.finance.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The details document of one card: its id, the sections the details list shows (a title and an
 * HTML text each), and the card's contacts and call to action. It is cached in the map the detail
 * overlay shares, where the overlay reads it as a CardDetailItem.
 */
public class CardDetailsResponse extends CardDetailItem {

    @SerializedName("card_id")
    @Expose
    private String cardId;
    @SerializedName("details")
    @Expose
    private List<Section> details = new ArrayList<>();

    public String getCardId() {
        return cardId;
    }

    public List<Section> getDetails() {
        return details;
    }

    /** One section of the details list. */
    public static class Section implements java.io.Serializable {
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
