/*
 * Specialises CommonLandingViewModel with fixed values. It returns living as both the category and
 * the offer category, retail as the partner category, and a string resource as the partner section
 * title.
 */
package com.am.amlmobile.productstate;

import android.app.Application;

import com.am.R;
import com.am.amlmobile.landing.CommonLandingViewModel;

public final class LivingCategoryViewModel extends CommonLandingViewModel {
    @Override
    public String getCategory() {
        return "living";
    }

    @Override
    protected String getPartnerCategory() {
        return "retail";
    }

    @Override
    protected String getPartnerSectionTitle() {
        return getString(R.string.shop_landing_popular_online_partners_title);
    }

    @Override
    protected String getOfferCategory() {
        return "living";
    }

    public LivingCategoryViewModel(Application application) {
        super(application);
    }
}
