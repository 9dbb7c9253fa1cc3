/*
 * Shows a promotion's title and its validity range in a RecyclerView row, with the fields bound by
 * ButterKnife in the constructor. The two bind methods are independent and can be called
 * separately.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.promotion.details.models.Promotion;
import com.am.amlmobile.util.ImageTextUtils;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_promotion_title)
    TextView mTvPromotionTitle;

    @BindView(R.id.tv_valid_date)
    TextView mTvValidDate;

    public TitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindTitle(Context context, Promotion promotion) {
        // Passes the title, the explore_icn_miles_dark drawable and the title view's text height
        // to ImageTextUtils.buildTaglineSpanned, and shows the Spanned it returns.
        Spanned spanned = ImageTextUtils.buildTaglineSpanned(
                promotion.getTitle(),
                ContextCompat.getDrawable(context, R.drawable.explore_icn_miles_dark),
                ImageTextUtils.getTextHeight(mTvPromotionTitle));
        mTvPromotionTitle.setText(spanned);
    }

    public void bindValidDate(Context context, Promotion promotion) {
        mTvValidDate.setText(promotion.getFormattedDateRange(context));
    }
}
