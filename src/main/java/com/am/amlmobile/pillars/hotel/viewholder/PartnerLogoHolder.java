/*
 * Fills a logo image and a name label from a hotel partner; the caller must assign both public
 * view fields before calling bind.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;

public class PartnerLogoHolder {
    public ImageView logoView;
    public TextView nameView;

    /**
     * Glide shows the unavailable icon both when the logo load fails (error) and when the logo URL
     * is null (fallback).
     */
    public void bind(Context context, HotelPartner item) {
        Glide.with(context).load(item.getLogoUrl()).error(R.drawable.icn_image_unavailable).fallback(R.drawable.icn_image_unavailable).into(this.logoView);
        this.nameView.setText(item.getName());
    }
}
