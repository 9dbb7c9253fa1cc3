/*
 * Builds the how-to-earn section of a partner detail list by inflating one row per HowToEarn entry
 * into a single LinearLayout. Entries come in groups. Within a group the rows are numbered from 1,
 * and an "or" label closes each group except the last, so the groups read as separate options.
 */
package com.am.amlmobile.pillars.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.theme.ThemeFonts;
import com.am.amlmobile.pillars.models.HowToEarn;
import com.am.amlmobile.pillars.models.HowToEarnGroup;

import java.util.List;

public class HowToEarnViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_how_to_earn)
    LinearLayout mLlHowToEarn;

    public HowToEarnViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Only the bottom padding changes. The other three sides keep their current values.
     */
    public void setBottomPadding(int bottomPadding) {
        mLlHowToEarn.setPadding(mLlHowToEarn.getPaddingLeft(),
                mLlHowToEarn.getPaddingTop(),
                mLlHowToEarn.getPaddingRight(),
                bottomPadding);
    }

    /**
     * Replaces the rows of mLlHowToEarn with one row per HowToEarn, group by group.
     */
    public void setupHowToEarnView(Context context, List<HowToEarnGroup> howToEarnGroups){
        // Clearing first stops a recycled holder from adding rows after those of an earlier bind.
        mLlHowToEarn.removeAllViews();
        for(int i = 0; i < howToEarnGroups.size(); i++){
            List<HowToEarn> howToEarns = howToEarnGroups.get(i).getHowToEarnList();
            for(int j = 0; j < howToEarns.size(); j++) {
                HowToEarn howToEarn = howToEarns.get(j);
                View viewHowToEarnContent = LayoutInflater.from(context).inflate(R.layout.item_pillars_hotel_partner_details_how_to_earn_content_item, null);

                ImageView imageView = (ImageView) viewHowToEarnContent.findViewById(R.id.iv_how_to_earn);
                // Glide loads the image asynchronously into this row's ImageView.
                Glide.with(context).load(howToEarn.getImageUrl()).into(imageView);


                TextView textViewStep = (TextView) viewHowToEarnContent.findViewById(R.id.tv_step);
                // A group with a single entry gets no step number. With two or more entries, the
                // numbers restart at 1 in each group.
                if(howToEarns.size() < 2){
                    textViewStep.setVisibility(View.GONE);
                }else {
                    textViewStep.setText(j + 1 + "");
                }

                TextView textViewHowToEarn = (TextView) viewHowToEarnContent.findViewById(R.id.tv_how_to_earn);
                textViewHowToEarn.setText(howToEarn.getContent());

                // "Or" separator after the last item of every group except the final one
                TextView textViewOr = (TextView) viewHowToEarnContent.findViewById(R.id.tv_or);
                textViewOr.setTypeface(ThemeFonts.fontBold);
                // With group sizes 2 and 1, the second row of group 0 shows "or", but the last
                // group's row does not. A single group never shows it.
                if(j == howToEarns.size() - 1 && i != howToEarnGroups.size() - 1 && howToEarnGroups.size() >= 2){
                    textViewOr.setVisibility(View.VISIBLE);
                }else{
                    textViewOr.setVisibility(View.GONE);
                }

                mLlHowToEarn.addView(viewHowToEarnContent);
            }
        }
    }
}
