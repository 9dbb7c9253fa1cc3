/*
 * Builds the landing screen's extra redeem section. Each item from TravelLandingRedeemItem's
 * factory is wrapped in a RedeemItemViewModel, and its image URL and name are copied into
 * observable fields. All of them go into one section of type "redeem", whose title comes from a
 * string resource. The remaining overrides return fixed flags and category strings to the shared
 * landing base class.
 */
package com.am.amlmobile.travel.redeem;

import android.app.Application;

import com.am.R;
import com.am.amlmobile.landing.CommonLandingViewModel;
import com.am.amlmobile.landing.LandingSection;
import com.am.amlmobile.travellanding.models.TravelLandingRedeemItem;

import java.util.ArrayList;
import java.util.List;

public final class RedeemLandingViewModel extends CommonLandingViewModel {

  private List<TravelLandingRedeemItem> redeemItemList = new ArrayList<>();

  public RedeemLandingViewModel(Application application) {
    super(application);
  }

  @Override
  protected List<LandingSection> getSuffixLandingSections() {
    // The stored list is rebuilt on every call rather than reused, so each call yields fresh view
    // models.
    redeemItemList = TravelLandingRedeemItem.Companion.createItemList(this.getApplication());
    List itemViewModels = new ArrayList();

    for (TravelLandingRedeemItem item : redeemItemList) {
      RedeemItemViewModel vm = new RedeemItemViewModel();
      vm.getImageUrl().set(item.getImageUrl());
      vm.getName().set(item.getName());
      vm.setModel(item);
      itemViewModels.add(vm);
    }
    LandingSection section = new LandingSection();
    section.setTitle(getString(R.string.travel_landing_redeem_for_your_next_trip));
    section.setType("redeem");
    section.setItemViewModels(itemViewModels);
    List<LandingSection> sections = new ArrayList<>();
    sections.add(section);
    return sections;
  }

  @Override
  protected boolean hasGrabAndFlySection() {
    return true;
  }

  @Override
  protected String getOfferCategory() {
    return "go";
  }

  @Override
  public String getCategory() {
    return "travel";
  }
}
