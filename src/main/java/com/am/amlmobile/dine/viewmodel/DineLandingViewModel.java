package com.am.amlmobile.dine.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.am.R;
import com.am.amlmobile.dine.dinelanding.viewmodels.LandingDineWithUsItemViewModel;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.landing.LandingSection;
import com.am.amlmobile.landing.LandingSectionWithTips;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dine landing: the landing sections of the "dine" category ("dine with us" entry tiles,
 * popular areas near the member, dining partners, offers) and the banner that explains dining
 * with miles.
 */
public class DineLandingViewModel extends CommonLandingViewModel {

    /** The type of the "dine with us" section, whose items are LandingDineWithUsItemViewModel.DineWithUs. */
    public static final String SECTION_DINE_WITH_US = "dine-with-us";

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

    /** The "dine with us" tiles, then the popular areas, which the branches near the member replace once located. */
    @Override
    protected List<LandingSection> getPrefixLandingSections() {
        LandingSection dineWithUs = new LandingSection();
        dineWithUs.setType(SECTION_DINE_WITH_US);
        dineWithUs.setTitle(getString(R.string.dine_landing_dine_with_us_title));
        dineWithUs.setItemViewModels(new ArrayList<>(Arrays.asList(LandingDineWithUsItemViewModel.DineWithUs.values())));
        LandingSectionWithTips popularAreas = new LandingSectionWithTips();
        popularAreas.setType(LandingSection.SECTION_POPULAR_AREA);
        popularAreas.setTitle(getString(R.string.dine_landing_nearby_restaurants));
        popularAreas.setItemViewModels(new ArrayList<>());
        return Arrays.asList(dineWithUs, popularAreas);
    }

    @Override
    protected String getPartnerCategory() {
        return "dining";
    }

    @Override
    protected String getPartnerSectionTitle() {
        return getString(R.string.partner_list_title_dining);
    }

    @Override
    protected String getOfferCategory() {
        return "dine";
    }
}
