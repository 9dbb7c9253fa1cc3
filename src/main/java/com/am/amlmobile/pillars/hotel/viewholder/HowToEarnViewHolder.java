/*
 * Renders a hotel partner's earning instructions into a RecyclerView row by inflating one child
 * view per step into a LinearLayout. Groups are shown in order, steps are numbered within their
 * group, and an or label separates consecutive groups. Each call first clears the rows added by
 * the previous call, so a recycled holder does not stack old steps under new ones.
 */
package com.am.amlmobile.pillars.hotel.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.amlmobile.AppConstants;
import com.am.amlmobile.R;
import com.am.amlmobile.pillars.hotel.models.HotelPartner;
import com.am.amlmobile.pillars.models.HowToEarnGroup;
import com.am.amlmobile.pillars.models.HowToEarn;
import com.bumptech.glide.Glide;

import java.util.List;

public class HowToEarnViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.ll_how_to_earn)
  LinearLayout mLlHowToEarn;
  @BindView(R.id.tv_how_to_earn)
  TextView mTvHowToEarn;

  private final int mInitialChildCount;

  public HowToEarnViewHolder(View itemView) {
    super(itemView);

    ButterKnife.bind(this, itemView);
    // Counted once, right after binding, so the children declared in the row layout are kept and
    // only rows added by populateSteps get cleared.
    mInitialChildCount = mLlHowToEarn.getChildCount();
  }

  /**
   * Removes step rows added by an earlier call, then appends a row for every step of every group
   * to mLlHowToEarn.
   */
  public void populateSteps(Context context, HotelPartner data) {
    // With 3 initial children and 5 added rows, this removes the 5 views starting at index 3.
    mLlHowToEarn.removeViews(mInitialChildCount, mLlHowToEarn.getChildCount() - mInitialChildCount);
    List<HowToEarnGroup> howToEarnGroupList = data.getHowToEarnGroups();

    for (int j = 0; j < howToEarnGroupList.size(); j++) {
      HowToEarnGroup howToEarnGroup = howToEarnGroupList.get(j);
      List<HowToEarn> stepsList = howToEarnGroup.getHowToEarnList();

      for (int i = 0; i < stepsList.size(); i++) {

        HowToEarn howToEarnGroup_ = stepsList.get(i);
        View view =
            LayoutInflater.from(context).inflate(R.layout.item_pillars_hotel_partner_details_how_to_earn_content_item, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.iv_how_to_earn);
        Glide.with(context).load(howToEarnGroup_.getImageUrl()).into(imageView);

        TextView textViewStep = (TextView) view.findViewById(R.id.tv_step);
        // A group with a single step shows no number; otherwise i + 1 is summed before the
        // concatenation, so the first step reads 1, not 01.
        if (stepsList.size() < 2) {
          textViewStep.setVisibility(View.GONE);
        } else {
          textViewStep.setText(i + 1 + "");
        }

        TextView textViewHowToEarn = (TextView) view.findViewById(R.id.tv_how_to_earn);
        textViewHowToEarn.setText(howToEarnGroup_.getContent());

        TextView textView = (TextView) view.findViewById(R.id.tv_or);
        textView.setTypeface(AppConstants.FontStyles.typeface);
        // Shows or under the last step of each group except the final one. For groups of 2 and 1
        // steps: rows 1 and 2 with or under row 2, then one unnumbered row with no or.
        if (i == stepsList.size() - 1 && (j != howToEarnGroupList.size() - 1) && howToEarnGroupList.size() >= 2) {
          textView.setVisibility(View.VISIBLE);
        } else {
          textView.setVisibility(View.GONE);
        }

        mLlHowToEarn.addView(view);
      }
    }
  }
}
