package com.am.amlmobile.productstate;

import android.app.Application;

import com.am.amlmobile.landing.CommonLandingViewModel;

public final class LivingCategoryViewModel extends CommonLandingViewModel {
    @Override
    public String getCategory() {
        return "living";
    }

    public LivingCategoryViewModel(Application application) {
        super(application);
    }
}
