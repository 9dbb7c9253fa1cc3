package com.am.amlmobile.pillars.finance.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A featured card of the finance home list: the card's texts plus the address of its partner's
 * logo (card_name), which the card details show when the card's own picture can't be had.
 */
public class BrandInfo extends CardInfo {

    @SerializedName("card_name")
    @Expose
    private String cardName;

    public String getCardName() {
        return cardName;
    }
}
