/*
 * Renders a travel product's description into one TextView, drawing the miles icon inline wherever
 * the text holds placeholders.
 */
package com.am.amlmobile.pillars.travel.viewholder;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.pillars.travel.models.TravelProduct;
import com.am.amlmobile.util.ImageTextUtils;

public class DescriptionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_description)
    TextView mTvDescription;

    public DescriptionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindProduct(TravelProduct travelProduct) {
        Spanned descriptionStyledText;

        Drawable drawable = ContextCompat.getDrawable(mTvDescription.getContext(), R.drawable.explore_icn_miles);
        // The icon is sized from the TextView's text height so it lines up with the letters around
        // it. The context comes from the view itself because bindProduct takes none.
        descriptionStyledText = ImageTextUtils.insertImageAtPlaceholders(travelProduct.getDescription(), drawable, ImageTextUtils.getTextHeight(mTvDescription));
        mTvDescription.setText(descriptionStyledText);
    }
}
