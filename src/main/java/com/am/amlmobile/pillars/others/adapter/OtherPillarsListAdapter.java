/*
 * Turns a JSON array of partners into a RecyclerView list. The constructor parses the string once
 * with Gson into PartnerItem objects, onCreateViewHolder inflates one row layout per holder, and
 * onBindViewHolder hands the item at each position to the holder's bind. Tapping a row does not
 * navigate here; it posts a PartnerSelectedEvent on the default EventBus, so whichever subscriber
 * is registered there decides what happens next.
 */
package com.am.amlmobile.pillars.others.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.R;
import com.am.amlmobile.models.PartnerItem;
import com.am.amlmobile.pillars.others.event.PartnerSelectedEvent;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adapter for displaying the other pillars partner list.
 */

public class OtherPillarsListAdapter extends
        RecyclerView.Adapter<OtherPillarsListAdapter.OtherPillarsViewHolder> {

    /**
     * Parsed once in the constructor and never replaced, so getItemCount and every bound position
     * refer to the same list.
     */
    private List<PartnerItem> items;

    public OtherPillarsListAdapter(String otherPillarsList) {
        Gson gson = new Gson();
        // The argument must hold a JSON array, because getItemCount and onBindViewHolder rely on a
        // non-null list, and Gson returns null for a null or empty string. The TypeToken keeps the
        // generic element type, so each entry becomes a PartnerItem rather than a map.
        items = gson.fromJson(otherPillarsList, new TypeToken<List<PartnerItem>>(){}.getType());
    }

    @Override
    public OtherPillarsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pillars_finance_home_partner_list, parent, false);
        return new OtherPillarsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherPillarsViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class OtherPillarsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_partner_icon)
        ImageView mImageViewPartnerIcon;

        @BindView(R.id.tv_partner_name)
        TextView mTextViewPartnerName;

        @BindView(R.id.rl_partner_item)
        RelativeLayout mRelativeLayoutPartnerItem;

        public OtherPillarsViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated binding class, so they are
            // set before bind is called.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the icon, text and click listener on every call, so a recycled holder shows nothing
         * left over from its previous item; a missing logo shows the unavailable icon through
         * error or fallback.
         */
        public void bind(final PartnerItem partnerItem) {

            // display icon
            Glide.with(mImageViewPartnerIcon.getContext())
                    .load(partnerItem.getLogo())
                    .error(R.drawable.icn_image_unavailable)
                    .fallback(R.drawable.icn_image_unavailable)
                    .into(mImageViewPartnerIcon);

            // display partner name
            mTextViewPartnerName.setText(partnerItem.getName());

            // The listener captures this item, so each tap reports the name and id of the row
            // currently shown, and only those two values travel in the event.
            mRelativeLayoutPartnerItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new PartnerSelectedEvent(partnerItem.getName(), partnerItem.getId()));
                }
            });
        }

    }

}
