/*
 * Collects what a member profile page shows around the Profile given at construction: miles
 * balance, expiring-mile buckets, claim status, transactions and a loaded flag. It turns these
 * into values and ArcPieChart sectors for the page. load chooses between reading a response's
 * profile and falling back to the stored profile's balance. The expiring-mile helpers share
 * getValidExpiryMileList, which drops buckets without positive miles, and the object is parcelled
 * as six entries in a fixed order.
 */
package com.am.amlmobile.profile.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.am.amlmobile.customwidgets.ArcPieChart;
import com.am.amlmobile.models.ProfileResponse;
import com.am.amlmobile.profile.ExpiringMilesFragment;
import com.am.amlmobile.theme.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class MemberProfilePageParam implements Parcelable {
    /**
     * Stays null until setClaimStatus is called; hasClaimStatus guards its use in the count and
     * chart methods.
     */
    private ClaimStatus claimStatus = null;
    private List<ExpiryMile> expiryMiles = null;
    /**
     * -1 marks a total not yet loaded; both load paths overwrite it from a customer record when
     * they succeed.
     */
    private int totalMiles = -1;
    private List<TransactionListItem> transactionList = null;
    private boolean loaded = false;
    private Profile profile;

    public static final Parcelable.Creator<MemberProfilePageParam> CREATOR = new Parcelable.Creator<MemberProfilePageParam>() {
        @Override
        public MemberProfilePageParam createFromParcel(Parcel in) {
            return new MemberProfilePageParam(in);
        }

        @Override
        public MemberProfilePageParam[] newArray(int size) {
            return new MemberProfilePageParam[size];
        }
    };

    public MemberProfilePageParam(Profile profile) {
        this.profile = profile;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public ClaimStatus getClaimStatus() {
        return claimStatus;
    }

    /**
     * Returns the claim status's pending count, or 0 when no claim status has been set.
     */
    public int getMissingMilesCount() {
        if (hasClaimStatus()) {
            return claimStatus.getPendingRequestCount();
        } else {
            return 0;
        }
    }

    /**
     * Takes the first bucket with positive miles in list order and sorts nothing itself. For
     * example, buckets (A, 0), (B, 500), (C, 200) give B's date. With no positive bucket it
     * returns an empty string.
     */
    public String getEarliestExpiryDate() {
        List<ExpiryMile> validList = getValidExpiryMileList();

        if (validList.size() > 0) {
            return validList.get(0).getExpiryDate();
        }
        return "";
    }

    public boolean hasClaimStatus() {
        return (claimStatus != null);
    }

    public boolean hasExpiryMiles() {
        return (expiryMiles != null);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Gives one full sector of weight 100 in the primary yellow when any request counts as
     * pending, otherwise an empty list.
     */
    public List<ArcPieChart.ArcSector> getClaimStatusArcSectorData() {
        List<ArcPieChart.ArcSector> asList = new ArrayList<>();

        if (hasClaimStatus() && claimStatus.hasPendingRequests()) {
            asList.add(new ArcPieChart.ArcSector(100, ThemeColors.colorPrimaryYellow));
        }

        return asList;
    }

    public List<ExpiryMile> getExpiryMiles() {
        return expiryMiles;
    }

    /**
     * Always one sector of weight 100 in a darker primary shade, for a chart shown greyed out.
     */
    public List<ArcPieChart.ArcSector> getGreyOutArcSectors() {
        List<ArcPieChart.ArcSector> asList = new ArrayList<>();
        asList.add(new ArcPieChart.ArcSector(100, ThemeColors.colorPrimaryDark10));

        return asList;
    }

    /**
     * Builds one sector per valid bucket, sized by its miles and coloured by its position. With
     * (A, 0), (B, 500), (C, 200) it builds 500 in colour 0 and 200 in colour 1.
     * EXPIRY_MILES_COLOUR needs at least as many entries as there are valid buckets, or get(i)
     * throws.
     */
    public List<ArcPieChart.ArcSector> getMilesStatusArcSectorData() {
        List<ArcPieChart.ArcSector> asList = new ArrayList<>();

        List<ExpiryMile> validList = getValidExpiryMileList();

        for (int i = 0; i < validList.size(); i++) {
            ExpiryMile eMile = validList.get(i);
            asList.add(new ArcPieChart.ArcSector(eMile.getMiles(), ExpiringMilesFragment.EXPIRY_MILES_COLOUR.get(i)));
        }

        return asList;
    }

    public List<TransactionListItem> getTransactionList() {
        return transactionList;
    }

    /**
     * Reads expiryMiles.size() directly, so expiryMiles must be non-null, which hasExpiryMiles
     * reports. Buckets with 0 or the default -1 miles are dropped and the rest keep their order.
     */
    public List<ExpiryMile> getValidExpiryMileList() {
        List<ExpiryMile> validList = new ArrayList<>();

        for (int i = 0; i < expiryMiles.size(); i++) {
            ExpiryMile eMile = expiryMiles.get(i);
            if (eMile.getMiles() > 0) {
                validList.add(eMile);
            }
        }

        return validList;
    }

    public void setExpiryMiles(List<ExpiryMile> expiryMiles) {
        this.expiryMiles = expiryMiles;
    }

    public void setTransactionList(List<TransactionListItem> transactionList) {
        this.transactionList = transactionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable and writeTypedList accept nulls here, so unset claim status, buckets or
        // transactions read back as null.
        dest.writeParcelable(claimStatus, flags);
        dest.writeTypedList(expiryMiles);
        dest.writeInt(totalMiles);
        dest.writeTypedList(transactionList);
        dest.writeByte((byte) (loaded ? 0x01 : 0x00));
        dest.writeParcelable(this.profile, flags);
    }

    /**
     * With a response, the total and buckets come from the response's own profile, not the one
     * held here. Without one, only the stored profile's balance is used. Neither path changes
     * claimStatus, transactionList or loaded.
     */
    public void load(ProfileResponse profileResponse, Context context) {
        if (profileResponse != null) {
            this.loadFromProfile(profileResponse.getProfile());
        } else {
            this.loadTotalMilesOnly(context);
        }
    }

    public void setClaimStatus(ClaimStatus claimStatus) {
        this.claimStatus = claimStatus;
    }


    /**
     * Any exception, such as a missing profile or customer record, is printed and swallowed.
     * Because expiryMiles is cleared only after the total is read, a failure leaves both fields as
     * they were.
     */
    private void loadTotalMilesOnly(Context context) {
        try {
            totalMiles = this.profile.getCustomerRecord().getTotalMilesAvailable();
            expiryMiles = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Read order must match writeToParcel: claim status, expiry buckets, total, transactions,
     * loaded byte, profile. ClaimStatus and Profile use their class loaders, and the lists use
     * their element CREATORs.
     */
    protected MemberProfilePageParam(Parcel in) {

        claimStatus = in.readParcelable(ClaimStatus.class.getClassLoader());
        expiryMiles = in.createTypedArrayList(ExpiryMile.CREATOR);
        totalMiles = in.readInt();
        transactionList = in.createTypedArrayList(TransactionListItem.CREATOR);
        loaded = in.readByte() != 0x00;
        profile = in.readParcelable(Profile.class.getClassLoader());
    }

    /**
     * Needs the profile, its customer record and its award bucket record to be non-null. It stores
     * the bucket list reference as given and leaves the held profile unchanged.
     */
    public void loadFromProfile(Profile profile) {
        totalMiles = profile.getCustomerRecord().getTotalMilesAvailable();
        expiryMiles = profile.getAwardBucketRecord().getExpiryMiles();
    }

    public int getTotalMiles() {
        return totalMiles;
    }
}
