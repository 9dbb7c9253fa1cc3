/*
 * Shows how many branches lie outside the region in a white row. A tap on the row is passed to the
 * listener given to setListener, together with the partner list and the count.
 */
package com.am.amlmobile.promotion.details.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.promotion.details.models.PromotionPartners;

import java.util.List;

public class NumShopsOutsideRegionViewHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.rl_shops_outside_region)
	RelativeLayout rlShopOutSideRegion;
	@BindView(R.id.tv_num_branches)
	TextView mTvNumBranches;

	private OtherShopListener listener;

	public NumShopsOutsideRegionViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);

		this.rlShopOutSideRegion.setBackgroundColor(Color.parseColor("#ffffff"));
	}

	public void setupNumShopsOutsideRegion(Context context, final List<PromotionPartners> partners, final int numShops) {
		// The count is shown as plain digits, so 12 appears as "12".
		mTvNumBranches.setText(String.valueOf(numShops));

		this.rlShopOutSideRegion.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is read when the tap happens, so it counts only if it was set by
				// then.
				listener.otherShopOnClick(partners, numShops);
			}
		});

	}

	public void setListener(OtherShopListener listener) {
		this.listener = listener;
	}


	/**
	 * Receives taps on the row, with the partners and branch count from the last
	 * setupNumShopsOutsideRegion call.
	 */
	public interface OtherShopListener {
		void otherShopOnClick(List<PromotionPartners> partners, int numShops);
	}
}
