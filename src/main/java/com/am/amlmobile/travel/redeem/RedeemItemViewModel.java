/*
 * Holds the bindable image URL and name for one redeem item, next to the item model they were
 * copied from. Both fields start as empty strings, so bound views never read null before a caller
 * fills them.
 */
package com.am.amlmobile.travel.redeem;

import androidx.databinding.ObservableField;

import com.am.amlmobile.travellanding.models.TravelLandingRedeemItem;

public final class RedeemItemViewModel {
  private final ObservableField<String> imageUrl;
  private final ObservableField<String> name;
  private TravelLandingRedeemItem model;

  public RedeemItemViewModel() {
    imageUrl = new ObservableField();
    name = new ObservableField();
    imageUrl.set("");
    name.set("");
  }

  public final ObservableField<String> getImageUrl() {
    return this.imageUrl;
  }

  public final ObservableField<String> getName() {
    return this.name;
  }

  public final TravelLandingRedeemItem getModel() {
    return this.model;
  }

  public final void setModel(TravelLandingRedeemItem model) {
    this.model = model;
  }
}
