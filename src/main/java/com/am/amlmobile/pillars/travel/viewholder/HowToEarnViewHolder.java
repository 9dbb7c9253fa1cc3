/*
 * Shows one step of a travel product's how-to-earn instructions, located by a group index and an
 * item index within that group. The row loads the step image with Glide and shows the section
 * heading only on the very first step. Steps are numbered only in groups of two or more, and an
 * "or" follows the last step of every group except the final one. The bottom margin appears only
 * on the last step of the last group.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.am.R;
import com.am.amlmobile.pillars.models.HowToEarn;
import com.am.amlmobile.pillars.models.HowToEarnGroup;
import com.am.amlmobile.pillars.travel.adatpers.ProductDetailsAdapter;
import com.am.amlmobile.pillars.travel.models.TravelProduct;

public class HowToEarnViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_how_to_earn)
    ImageView mIvHowToEarn;
    @BindView(R.id.tv_step)
    TextView mTvStep;
    @BindView(R.id.tv_how_to_earn)
    TextView mTvHowToEarn;
    @BindView(R.id.tv_or)
    TextView mTvOr;
    @BindView(R.id.view_item_margin_bottom)
    View mViewItemMarginBottom;
    @BindView(R.id.tv_how_to_earn_text)
    TextView mTvHowToEarnText;

    public HowToEarnViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindHowToEarn(Context context, TravelProduct travelProduct, ProductDetailsAdapter.HowToEarnPosition position) {
        // Clearing the drawable first keeps a recycled row from showing the previous step's image
        // while Glide loads the new one.
        mIvHowToEarn.setImageDrawable(null);
        if (mIvHowToEarn.getDrawable() == null) {
            Glide.with(context).load(travelProduct.getHowToEarnGroupList().get(position.groupIndex).getHowToEarnList().get(position.itemIndex).getImageUrl()).into(mIvHowToEarn);
        }

        if (position.itemIndex == 0 && position.groupIndex == 0) {
            mTvHowToEarnText.setVisibility(View.VISIBLE);
            mTvHowToEarnText.setText(context.getString(R.string.lbl_text_how_to_learn));
        } else {
            mTvHowToEarnText.setVisibility(View.GONE);
        }

        // Both indexes must point at the last group and its last item; with groups of sizes 2 and
        // 3, only groupIndex 1 with itemIndex 2 gets the margin.
        if (position.groupIndex == travelProduct.getHowToEarnGroupList().size() - 1
                && position.itemIndex == travelProduct.getHowToEarnGroupList().get(travelProduct.getHowToEarnGroupList().size() - 1).getHowToEarnList().size() - 1) {
            mViewItemMarginBottom.setVisibility(View.VISIBLE);
        } else {
            mViewItemMarginBottom.setVisibility(View.GONE);
        }

        // A single-step group gets no number; in larger groups the number is itemIndex + 1, so
        // item 0 shows "1".
        if (travelProduct.getHowToEarnGroupList().get(position.groupIndex).getHowToEarnList().size() < 2) {
            mTvStep.setVisibility(View.GONE);
        } else {
            mTvStep.setVisibility(View.VISIBLE);
            // The int addition happens before the string concatenation because + is evaluated left
            // to right, so itemIndex 2 gives "3", not "21".
            mTvStep.setText(position.itemIndex + 1 + "");
        }

        mTvHowToEarn.setText(travelProduct.getHowToEarnGroupList().get(position.groupIndex).getHowToEarnList().get(position.itemIndex).getContent());

        // "or" separates the last step of a group from the next group
        if (position.itemIndex == travelProduct.getHowToEarnGroupList().get(position.groupIndex).getHowToEarnList().size() - 1
                && position.groupIndex != travelProduct.getHowToEarnGroupList().size() - 1 && travelProduct.getHowToEarnGroupList().size() >= 2) {
            // With groups of sizes 2 and 3, only groupIndex 0 with itemIndex 1 shows "or"; a
            // product with a single group never shows it.
            mTvOr.setVisibility(View.VISIBLE);
        } else {
            mTvOr.setVisibility(View.GONE);
        }
    }
}
