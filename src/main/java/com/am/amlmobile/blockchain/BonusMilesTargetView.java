/*
 * Shows one tier target: a circle whose background and star icon show whether the tier is reached,
 * plus a text with either a bonus miles amount or a multiplier. Every constructor inflates the
 * layout and binds its three views, so the setters can be called right after construction.
 */
package com.am.amlmobile.blockchain;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.am.R;
import com.am.amlmobile.util.ImageTextUtils;

import java.text.NumberFormat;

public class BonusMilesTargetView extends RelativeLayout {

	@BindView(R.id.rl_container)
	RelativeLayout rlContainer;
	@BindView(R.id.tv_miles)
	TextView tvMiles;
	@BindView(R.id.iv_star)
	ImageView ivStar;

	public BonusMilesTargetView(Context context) {
		super(context);
		inflateLayout();
	}

	public BonusMilesTargetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	public BonusMilesTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		inflateLayout();
	}

	public BonusMilesTargetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inflateLayout();
	}

	/**
	 * Inflating with this view as root attaches the layout as its children; ButterKnife.bind then
	 * fills the three fields from them.
	 */
	private void inflateLayout() {
		inflate(getContext(), R.layout.view_bonus_miles_target, this);
		ButterKnife.bind(this);
	}

	public void setAccomplished(boolean isAccomplished) {
		if (isAccomplished) {
			rlContainer.setBackgroundResource(R.drawable.bg_circle_facf00_ffffff);
			ivStar.setImageResource(R.drawable.campaign_bonus_star_selected);
		} else {
			rlContainer.setBackgroundResource(R.drawable.bg_circle_dfe0e1_ffffff);
			ivStar.setImageResource(R.drawable.campaign_bonus_star);
		}
	}

	/**
	 * Formats 1500 as "+1,500" in the default locale, then asks ImageTextUtils to insert the miles
	 * icon at index 1, just after the plus sign, passing tvMiles' text height.
	 */
	public void setMiles(int miles) {
		SpannableString milesSpannableString = ImageTextUtils.insertImageAt(
		"+" + NumberFormat.getInstance().format(miles),
		ContextCompat.getDrawable(getContext(), R.drawable.explore_icn_miles),
		1, ImageTextUtils.getTextHeight(tvMiles));

		tvMiles.setText(milesSpannableString);
	}

	public void setMultiplier(float multiplier) {
		// Treats the value as a percentage added to 100: 50 gives 150 / 100 = 1.5, shown as
		// "1.5x"; the decimal separator follows the default locale.
		tvMiles.setText(NumberFormat.getInstance().format((multiplier + 100) / 100) + "x");
	}
}
