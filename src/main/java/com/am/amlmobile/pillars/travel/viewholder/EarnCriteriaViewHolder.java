/*
 * Shows one detail entry of a travel product's earn criteria, addressed by a criteria index and a
 * detail index from the product details adapter. bindEarnCriteria stores the context first,
 * because both private show helpers read that field when they format earn text. A group heading
 * appears only on the first detail of a group with a non-empty title, and the separator is hidden
 * on the last detail. The criteria's earn column, parsed as an integer, picks the layout: 1 gives
 * the earn line alone, any other value gives a title line plus the earn line.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.pillars.models.EarnCriteria;
import com.am.amlmobile.pillars.models.EarnCriteriaDetail;
import com.am.amlmobile.pillars.travel.adatpers.ProductDetailsAdapter;
import com.am.amlmobile.pillars.travel.models.TravelProduct;

public class EarnCriteriaViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_group_title)
    TextView mTvGroupTitle;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_earn)
    TextView mTvEarn;
    @BindView(R.id.tv_earn_only)
    TextView mTvEarnOnly;
    @BindView(R.id.view_item_separator)
    View mViewItemSeparator;

    /**
     * Set at the top of bindEarnCriteria; the show helpers read it, so they must not run before a
     * bind.
     */
    private Context context;

    public EarnCriteriaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Single-line layout: hides the title and earn views and writes the earn text into the
     * earn-only view.
     */
    private void showEarnOnly(TextView textViewTitle, TextView textViewEarn, TextView textViewEarnOnly, EarnCriteriaDetail earnCriteriaDetail) {
        textViewTitle.setVisibility(View.GONE);
        textViewEarn.setVisibility(View.GONE);
        textViewEarnOnly.setVisibility(View.VISIBLE);

        earnCriteriaDetail.showEarnText(context, textViewEarnOnly, "KEY_PARTNER_TRAVEL");
    }

    /**
     * Two-line layout: the earn text shown as the title, and the earn view formatted by the detail
     * itself.
     */
    private void showEarnAndTitle(TextView textViewTitle, TextView textViewEarn, TextView textViewEarnOnly, EarnCriteriaDetail earnCriteriaDetail) {
        textViewTitle.setVisibility(View.VISIBLE);
        textViewEarn.setVisibility(View.VISIBLE);
        textViewEarnOnly.setVisibility(View.GONE);

        // The trailing newline adds an empty line below the title text.
        textViewTitle.setText(earnCriteriaDetail.getEarnText() + "\n");
        earnCriteriaDetail.showEarnText(context, textViewEarn, "KEY_PARTNER_TRAVEL");
    }

    public void bindEarnCriteria(Context context, TravelProduct travelProduct, ProductDetailsAdapter.EarnCriteriaPosition earnCriteriaPosition) {
        this.context = context;
        int earnCriteriaIndex = earnCriteriaPosition.criteriaIndex;
        int earnCriteriaDetailIndex = earnCriteriaPosition.detailIndex;
        boolean islastInList = earnCriteriaPosition.isLastDetail;
        String defaultMilesEarnString = travelProduct.getEarnCriteriaList().get(earnCriteriaIndex).getEarnColumn();
        // A non-numeric earn column makes parseInt throw NumberFormatException and the bind fails.
        int defaultMilesEarn = Integer.parseInt(defaultMilesEarnString);
        String title = travelProduct.getEarnCriteriaList().get(earnCriteriaPosition.criteriaIndex).getEarnGroup();

        EarnCriteriaDetail detail = travelProduct.getEarnCriteriaList().get(earnCriteriaIndex).getEarnCriteriaDetails().get(earnCriteriaDetailIndex);

        // All three branches make the same layout choice and differ only in the heading; e.g.
        // title "Flights" with earn column "1" shows the heading and the earn-only layout at
        // detail 0, and only the earn-only layout at detail 1.
        if (title.length() > 0) {
            if (earnCriteriaDetailIndex == 0) {
                mTvGroupTitle.setVisibility(View.VISIBLE);
                mTvGroupTitle.setText(title);
                if (defaultMilesEarn == 1) {
                    showEarnOnly(mTvTitle, mTvEarn, mTvEarnOnly, detail);
                } else {
                    showEarnAndTitle(mTvTitle, mTvEarn, mTvEarnOnly, detail);
                }
            } else {
                mTvGroupTitle.setVisibility(View.GONE);
                if (defaultMilesEarn == 1) {
                    showEarnOnly(mTvTitle, mTvEarn, mTvEarnOnly, detail);
                } else {
                    showEarnAndTitle(mTvTitle, mTvEarn, mTvEarnOnly, detail);
                }
            }
        } else {
            mTvGroupTitle.setVisibility(View.GONE);
            if (defaultMilesEarn == 1) {
                showEarnOnly(mTvTitle, mTvEarn, mTvEarnOnly, detail);
            } else {
                showEarnAndTitle(mTvTitle, mTvEarn, mTvEarnOnly, detail);
            }
        }

        if (islastInList) {
            mViewItemSeparator.setVisibility(View.GONE);
        } else {
            mViewItemSeparator.setVisibility(View.VISIBLE);
        }
    }
}
