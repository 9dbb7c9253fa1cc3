/*
 * Shows one airline row in a RecyclerView. The constructor binds the icon and name views through
 * ButterKnife. bind() then fills them from an LVOAirline: its name becomes the row text and Glide
 * loads its image URL into the icon.
 */
package com.am.amlmobile.airlineselection.viewholders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.models.LVOAirline;

public class AirlineListViewHolder
    extends RecyclerView.ViewHolder
{

    private Context context;

    @BindView(R.id.iv_icon) ImageView ivIcon;
    @BindView(R.id.tv_name) TextView tvName;

    public AirlineListViewHolder(Context context, View itemView)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bind(LVOAirline item)
    {
        String name = item.getName();
        String iconUrl = item.getImageUrl();

        tvName.setText(name);
        // If the icon URL fails to load, Glide shows the image-unavailable drawable instead.
        Glide.with(context).load(iconUrl).error(R.drawable.icn_image_unavailable).into(ivIcon);
    }
}
