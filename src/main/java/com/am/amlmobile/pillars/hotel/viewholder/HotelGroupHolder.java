/*
 * Binds a hotel-group row by loading the group logo with Glide and filling a static grid with the
 * group's icons through HotelGroupGridAdapter, which receives the partner and category.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.customwidgets.StaticGridView;
import com.am.amlmobile.pillars.hotel.adapter.HotelGroupGridAdapter;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.promotion.home.apimodel.Category;

public class HotelGroupHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_group_logo) ImageView mIvGroupLogo;
    @BindView(R.id.gv_hotel_group_icons) StaticGridView mGvHotelGroupIcons;

    public HotelGroupHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindHotelGroup(Context context, HotelPartner hotelGroup, Category category) {
        // When there is no group logo, getHotelGroupLogoUrl gives "", which Glide is asked to load
        // as is.
        Glide.with(context).load(hotelGroup.getHotelGroupLogoUrl()).into(mIvGroupLogo);

        // A new adapter is set on every bind, so a recycled row shows only this group's icons.
        mGvHotelGroupIcons.setAdapter(new HotelGroupGridAdapter(context, hotelGroup, category));
    }
}
