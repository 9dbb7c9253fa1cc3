package com.am.amlmobile.dine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.amlmobile.landing.CommonLandingViewModel;

/**
 * The dine landing: the landing sections of the "dine" category (popular areas near the member,
 * dining partners, offers) and the banner that explains dining with miles.
 */
public class DineLandingViewModel extends CommonLandingViewModel {

    private final MutableLiveData<String> educationBannerImageUrl = new MutableLiveData<>();

    public DineLandingViewModel(Application application) {
        super(application);
    }

    public LiveData<String> getEducationBannerImageUrl() {
        return educationBannerImageUrl;
    }

    @Override
    public String getCategory() {
        return "dine";
    }
}
