/*
 * Holds the bindable data for a partner detail screen: the partner's name, region, logo URL and
 * description, a restaurant block with name, address, distance and banner, a flag for showing that
 * block, and an alliance image URL. The constructor fills every string field with the empty string
 * and the flag with false, so bindings start with non-null values. The alliance image URL is the
 * exception and stays unset. The restaurant fields and the flag are final with no setters, so they
 * change only through set on the holder their getters return.
 */
package com.am.amlmobile.pillars.partnerdetail;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class PartnerViewModel {
    /**
     * LiveData rather than ObservableField, so its observers are lifecycle-aware; it has no
     * initial value, and getValue returns null until something sets or posts one.
     */
    private final MutableLiveData<String> allianceImageUrl = new MutableLiveData<>();
    private ObservableField<String> partnerDescription = new ObservableField<>();
    private ObservableField<String> partnerLogoUrl = new ObservableField<>();
    private ObservableField<String> partnerName = new ObservableField<>();
    private ObservableField<String> partnerRegion = new ObservableField<>();
    private final ObservableField<String> restaurantAddress = new ObservableField<>();
    private final ObservableField<String> restaurantBanner = new ObservableField<>();
    private final ObservableField<String> restaurantDistance = new ObservableField<>();
    private final ObservableField<String> restaurantName = new ObservableField<>();
    /**
     * A boxed Boolean in an ObservableField rather than an ObservableBoolean, so null can be
     * stored here even though it starts as false.
     */
    private final ObservableField<Boolean> isShowRestaurant = new ObservableField<>();

    public PartnerViewModel() {
        this.partnerName.set("");
        this.partnerRegion.set("");
        this.partnerLogoUrl.set("");
        this.partnerDescription.set("");
        this.restaurantName.set("");
        this.restaurantAddress.set("");
        this.restaurantDistance.set("");
        this.restaurantBanner.set("");
        this.isShowRestaurant.set(Boolean.valueOf(false));
    }

    public final MutableLiveData<String> getAllianceImageUrl() {
        return this.allianceImageUrl;
    }

    public final ObservableField<String> getPartnerDescription() {
        return this.partnerDescription;
    }

    public final ObservableField<String> getPartnerLogoUrl() {
        return this.partnerLogoUrl;
    }

    public final ObservableField<String> getPartnerName() {
        return this.partnerName;
    }

    public final ObservableField<String> getPartnerRegion() {
        return this.partnerRegion;
    }

    public final ObservableField<String> getRestaurantAddress() {
        return this.restaurantAddress;
    }

    public final ObservableField<String> getRestaurantBanner() {
        return this.restaurantBanner;
    }

    public final ObservableField<String> getRestaurantDistance() {
        return this.restaurantDistance;
    }

    public final ObservableField<String> getRestaurantName() {
        return this.restaurantName;
    }

    public final ObservableField<Boolean> isShowRestaurant() {
        return this.isShowRestaurant;
    }

    /**
     * Partner setters replace the holder itself; bindings made on the old holder, including its
     * empty-string default, do not follow the new one.
     */
    public final void setPartnerDescription(ObservableField<String> partnerDescription) {
        Intrinsics.checkParameterIsNotNull(partnerDescription, "<set-?>");
        this.partnerDescription = partnerDescription;
    }

    public final void setPartnerLogoUrl(ObservableField<String> partnerLogoUrl) {
        Intrinsics.checkParameterIsNotNull(partnerLogoUrl, "<set-?>");
        this.partnerLogoUrl = partnerLogoUrl;
    }

    public final void setPartnerName(ObservableField<String> partnerName) {
        Intrinsics.checkParameterIsNotNull(partnerName, "<set-?>");
        this.partnerName = partnerName;
    }

    public final void setPartnerRegion(ObservableField<String> partnerRegion) {
        Intrinsics.checkParameterIsNotNull(partnerRegion, "<set-?>");
        this.partnerRegion = partnerRegion;
    }
}
