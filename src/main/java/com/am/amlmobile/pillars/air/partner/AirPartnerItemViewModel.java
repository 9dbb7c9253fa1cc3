/*
 * Backs one partner row: it keeps the partner id for click handling and publishes the logo's
 * rendition URL through LiveData for the row layout to observe.
 */
package com.am.amlmobile.pillars.air.partner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.am.amlmobile.pillars.air.partners.AirPartner;

public final class AirPartnerItemViewModel extends ViewModel {

    private String id = "";

    private MutableLiveData<String> imageUrl = new MutableLiveData<>();

    public final String getId() {
        return id;
    }

    public final MutableLiveData<String> getImageUrl() {
        return imageUrl;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setImageUrl(MutableLiveData<String> imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Must run on the main thread, as LiveData.setValue requires. A null partner or logo image
     * throws a NullPointerException here.
     */
    public final void setModel(AirPartner airPartner) {
        imageUrl.setValue(airPartner.getLogoImage().getRenditionUrl("d_390_234"));
        id = airPartner.getId();
    }
}
