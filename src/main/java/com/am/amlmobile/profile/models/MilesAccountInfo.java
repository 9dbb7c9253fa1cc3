package com.am.amlmobile.profile.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The account balance overview of the member API: the balance, whether the miles-expiry policy is
 * in force, the award-miles buckets that expire (oldest first) and the activity bucket of the new
 * policy, whose miles expire together on one date.
 */
public class MilesAccountInfo {

    @SerializedName("balance")
    private int balance;

    @SerializedName("expiryPolicyActive")
    private boolean expiryPolicyActive;

    @SerializedName("awardMilesExpiryInfo")
    private List<MilesExpiryBucket> awardMilesExpiryInfo;

    @SerializedName("activityBucketInfo")
    private MilesExpiryBucket activityBucketInfoBean;

    public int getBalance() {
        return balance;
    }

    public boolean isExpiryPolicyActive() {
        return expiryPolicyActive;
    }

    /** Never null: a missing list reads as no expiring buckets. */
    public List<MilesExpiryBucket> getAwardMilesExpiryInfo() {
        if (awardMilesExpiryInfo == null) {
            awardMilesExpiryInfo = new ArrayList<>();
        }
        return awardMilesExpiryInfo;
    }

    public MilesExpiryBucket getActivityBucketInfoBean() {
        return activityBucketInfoBean;
    }

    /** True when some award bucket still holds miles that will expire. */
    public boolean hasMilesExpiringSoon() {
        for (MilesExpiryBucket bucket : getAwardMilesExpiryInfo()) {
            if (bucket.getExpiryMiles() > 0) {
                return true;
            }
        }
        return false;
    }

    /** True when the activity bucket of the new policy names an expiry date. */
    public boolean hasNewMilesExpiryDate() {
        return activityBucketInfoBean != null && activityBucketInfoBean.getExpiryDate() != null
                && !activityBucketInfoBean.getExpiryDate().isEmpty();
    }

    /** Miles that expire on one date (yyyy-MM-dd). */
    public static class MilesExpiryBucket {

        @SerializedName(value = "expiryMiles", alternate = {"miles"})
        private Integer expiryMiles;

        @SerializedName("expiryDate")
        private String expiryDate;

        public Integer getExpiryMiles() {
            return expiryMiles == null ? 0 : expiryMiles;
        }

        public String getExpiryDate() {
            return expiryDate;
        }
    }
}
