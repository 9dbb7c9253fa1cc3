/*
 * Holds the single title text view of a promotion section header. ButterKnife fills
 * mTvPromotionTitle when the holder is built; nothing here sets its text.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;

public class PromotionTitleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_promotion_title)
    TextView mTvPromotionTitle;

    public PromotionTitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
