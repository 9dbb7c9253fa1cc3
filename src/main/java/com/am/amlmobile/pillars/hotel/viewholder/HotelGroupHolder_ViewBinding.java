/*
 * Connects HotelGroupHolder's logo image and icon grid fields to views found by id in the row.
 * unbind clears them and can run only once.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.StaticGridView;

public class HotelGroupHolder_ViewBinding implements Unbinder {
  private HotelGroupHolder target;

  public HotelGroupHolder_ViewBinding(HotelGroupHolder target, View source) {
    this.target = target;

    target.mIvGroupLogo = Utils.findRequiredViewAsType(source, R.id.iv_group_logo, "field 'mIvGroupLogo'", ImageView.class);
    target.mGvHotelGroupIcons = Utils.findRequiredViewAsType(source, R.id.gv_hotel_group_icons, "field 'mGvHotelGroupIcons'", StaticGridView.class);
  }

  @Override
  public void unbind() {
    HotelGroupHolder target = this.target;
    // Clearing target first makes a repeated unbind fail rather than touch the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGroupLogo = null;
    target.mGvHotelGroupIcons = null;
  }
}
