/*
 * Builds the rewards landing screen as a shared landing model plus one extra section. That
 * section, typed "redeem", turns each redeem item from the travel landing list into a view model
 * carrying its image URL, name and source item. The category this class reports is "rewards".
 */
package com.am.amlmobile.rewards;

import android.app.Application;

import com.am.amlmobile.R;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.landing.LandingSection;
import com.am.amlmobile.travel.redeem.RedeemItemViewModel;
import com.am.amlmobile.travellanding.models.TravelLandingRedeemItem;

import java.util.ArrayList;
import java.util.List;

public final class RewardsLandingPage extends CommonLandingViewModel {

    private List<TravelLandingRedeemItem> redeemItemList;

    public RewardsLandingPage(Application application) {
        super(application);

        redeemItemList = new ArrayList<>();
    }

    @Override
    protected List<LandingSection> getSuffixLandingSections() {
        // The field is rebuilt on every call, replacing the empty list set in the constructor.
        redeemItemList = TravelLandingRedeemItem.Companion.createItemList(getApplication());

        List<RedeemItemViewModel> itemViewModelList = new ArrayList<>();

        for (TravelLandingRedeemItem item : redeemItemList) {
            RedeemItemViewModel itemViewModel = new RedeemItemViewModel();
            // Each view model gets the image and name for display and keeps the source item as its
            // model.
            itemViewModel.getImageUrl().set(item.getImageUrl());
            itemViewModel.getName().set(item.getName());
            itemViewModel.setModel(item);
            itemViewModelList.add(itemViewModel);
        }

        LandingSection redeemSection = new LandingSection();
        redeemSection.setTitle(getString(R.string.travel_landing_redeem_for_your_next_trip));
        // The section is tagged "redeem" so the shared landing code can tell it apart.
        redeemSection.setType("redeem");
        redeemSection.setItemViewModels(itemViewModelList);

        List<LandingSection> list = new ArrayList<>();
        list.add(redeemSection);

        return list;
    }

    @Override
    public String getCategory() {
        // The fixed category string for this landing page.
        return "rewards";
    }

}
