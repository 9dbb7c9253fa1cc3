/*
 * Holds the branch details a screen observes, each field in its own MutableLiveData, and fills all
 * of them from one Branch through setBranchData. The getters return the live data holders
 * themselves, so observers subscribe to them directly. The setters replace whole holders, and
 * setBranchData writes only to the current holders. An observer still attached to a replaced
 * holder therefore stops getting updates. Values are written with setValue, so setBranchData has
 * to run on the main thread.
 */
package com.am.amlmobile.pillars.dinepartnerdetail;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.am.amlmobile.branch.branchdetails.models.Branch;
import com.google.android.gms.maps.model.LatLng;

public final class BranchDetailsViewModel extends AndroidViewModel {
    /**
     * Each holder starts with a null value until setBranchData writes to it or a setter swaps it
     * out.
     */
    private MutableLiveData<String> address = new MutableLiveData<>();
    private MutableLiveData<String> email = new MutableLiveData<>();
    private MutableLiveData<String> image = new MutableLiveData<>();
    private MutableLiveData<LatLng> latLng = new MutableLiveData<>();
    private MutableLiveData<String> navigationTitle = new MutableLiveData<>();
    private MutableLiveData<String> openingHours = new MutableLiveData<>();
    private MutableLiveData<String> phoneNo = new MutableLiveData<>();
    private MutableLiveData<String> subdistrict = new MutableLiveData<>();
    private MutableLiveData<String> website = new MutableLiveData<>();

    public BranchDetailsViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<String> getNavigationTitle() {
        return this.navigationTitle;
    }

    public final MutableLiveData<LatLng> getLatLng() {
        return this.latLng;
    }

    public final MutableLiveData<String> getImage() {
        return this.image;
    }

    public final MutableLiveData<String> getSubdistrict() {
        return this.subdistrict;
    }

    public final MutableLiveData<String> getAddress() {
        return this.address;
    }

    public final MutableLiveData<String> getPhoneNo() {
        return this.phoneNo;
    }

    public final MutableLiveData<String> getOpeningHours() {
        return this.openingHours;
    }

    public final MutableLiveData<String> getWebsite() {
        return this.website;
    }

    public final MutableLiveData<String> getEmail() {
        return this.email;
    }

    /**
     * Replacing a holder does not carry over observers or the current value from the previous one.
     */
    public final void setWebsite(MutableLiveData<String> website) {
        this.website = website;
    }

    public final void setEmail(MutableLiveData<String> email) {
        this.email = email;
    }

    public final void setAddress(MutableLiveData<String> address) {
        this.address = address;
    }

    public final void setPhoneNo(MutableLiveData<String> phoneNo) {
        this.phoneNo = phoneNo;
    }

    public final void setOpeningHours(MutableLiveData<String> openingHours) {
        this.openingHours = openingHours;
    }

    public final void setNavigationTitle(MutableLiveData<String> navigationTitle) {
        this.navigationTitle = navigationTitle;
    }

    public final void setLatLng(MutableLiveData<LatLng> latLng) {
        this.latLng = latLng;
    }

    public final void setImage(MutableLiveData<String> image) {
        this.image = image;
    }

    public final void setSubdistrict(MutableLiveData<String> subdistrict) {
        this.subdistrict = subdistrict;
    }

    /**
     * A null branch is ignored and every holder keeps its previous value. A non-null branch
     * overwrites all nine holders, including any null values, so nothing from an earlier branch is
     * left behind.
     */
    public final void setBranchData(Branch it) {
        if (it != null) {
            this.navigationTitle.setValue(it.getName());
            // A position is built only when both coordinates are present. For example, a latitude
            // of 22.3 with a null longitude publishes null rather than a partial LatLng, so
            // observers must handle a null position.
            if (it.getLatitude() != null && it.getLongitude() != null) {
                MutableLiveData<LatLng> latLng = this.latLng;
                Double latitude = it.getLatitude();
                // These unboxings cannot throw, because both boxed values were checked for null
                // just above.
                double lat = latitude;
                Double longitude = it.getLongitude();
                double lng = longitude;
                latLng.setValue(new LatLng(lat, lng));
            } else {
                this.latLng.setValue(null);
            }
            // The image URL comes from the branch's image object, selected by the fixed string
            // argument passed to getUrl.
            this.image.setValue(it.getImage().getUrl("d_189_189"));
            this.subdistrict.setValue(it.getSubdistrict());
            this.address.setValue(it.getAddress());
            this.phoneNo.setValue(it.getPhoneNo());
            this.openingHours.setValue(it.getOpeningHours());
            this.website.setValue(it.getWebsite());
            this.email.setValue(it.getEmail());
        }
    }
}
