package com.am.amlmobile.promotion.details.models;

import android.os.Parcel;

import com.am.amlmobile.pillars.models.HowToEarnGroup;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A promotion that is a campaign, with its how-to-earn groups (under the key campaign merchants
 * use). Written from its caller, the promotion details list. The groups are not parcelled.
 */
public class Campaign extends Promotion {

    @SerializedName("how_to_earn_groups")
    @Expose
    private List<HowToEarnGroup> howToEarnGroupList;

    protected Campaign(Parcel in) {
        super(in);
    }

    public List<HowToEarnGroup> getHowToEarnGroupList() {
        return howToEarnGroupList;
    }
}
