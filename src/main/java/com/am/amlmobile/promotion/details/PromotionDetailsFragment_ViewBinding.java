/*
 * Connects the fragment's annotated view fields to views found by id in the inflated layout and
 * wires five click targets to the fragment's back, share and call-to-action methods. The
 * constructor does the lookups and sets the listeners; unbind clears every field and listener and
 * works only once, throwing if called again. The fragment's bound fields are usable only between
 * these two calls.
 */
package com.am.amlmobile.promotion.details;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;

public class PromotionDetailsFragment_ViewBinding implements Unbinder {
	private PromotionDetailsFragment target;

	/**
	 * Kept so unbind can remove the click listeners from the same views.
	 */
	private View viewBtnBack;
	private View viewBtnShare;
	private View viewBtnBackLight;
	private View viewBtnShareLight;
	private View viewCallToAction;

	public PromotionDetailsFragment_ViewBinding(final PromotionDetailsFragment target, View source) {
		this.target = target;

		// A required lookup throws, naming the field, when the id is missing from the layout or
		// the view has the wrong type.
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_promotion_details, "field 'mRecyclerView'", RecyclerView.class);
		target.mRlHeaderLight = Utils.findRequiredViewAsType(source, R.id.rl_header_light, "field 'mRlHeaderLight'", RelativeLayout.class);
		// Each clickable view is looked up once, cast into its field, then given its listener.
		View view = Utils.findRequiredView(source, R.id.btn_back_light, "field 'mBtnBackLight' and method 'onBackPressed'");
		target.mBtnBackLight = Utils.castView(view, R.id.btn_back_light, "field 'mBtnBackLight'", ImageButton.class);
		viewBtnBackLight = view;
		// The debouncing listener drops rapid repeat taps so a single tap runs the action once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackPressed();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share_light, "field 'mBtnShareLight' and method 'onSharePressed'");
		target.mBtnShareLight = Utils.castView(view, R.id.btn_share_light, "field 'mBtnShareLight'", ImageButton.class);
		viewBtnShareLight = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSharePressed();
			}
		});
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", CardView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onBackPressed'");
		target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
		viewBtnBack = view;
		// Both back buttons, light and solid, call the same fragment method; the share buttons are
		// paired the same way.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackPressed();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onSharePressed'");
		target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageButton.class);
		viewBtnShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSharePressed();
			}
		});
		view = Utils.findRequiredView(source, R.id.rl_call_to_action, "field 'mRlCallToAction' and method 'onCallToActionPressed'");
		target.mRlCallToAction = Utils.castView(view, R.id.rl_call_to_action, "field 'mRlCallToAction'", RelativeLayout.class);
		viewCallToAction = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCallToActionPressed();
			}
		});
		target.mTvCallToAction = Utils.findRequiredViewAsType(source, R.id.tv_call_to_action, "field 'mTvCallToAction'", TextView.class);
		target.mLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_loading, "field 'mLoadingIndicator'", LoadingIndicator.class);
	}

	@Override
	public void unbind() {
		PromotionDetailsFragment target = this.target;
		// A second unbind call fails here, because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mRlHeaderLight = null;
		target.mBtnBackLight = null;
		target.mBtnShareLight = null;
		target.header = null;
		target.btnBack = null;
		target.btnShare = null;
		target.mRlCallToAction = null;
		target.mTvCallToAction = null;
		target.mLoadingIndicator = null;

		// Removing the listeners stops a late click from calling into a fragment whose views are
		// gone.
		viewBtnBackLight.setOnClickListener(null);
		viewBtnBackLight = null;
		viewBtnShareLight.setOnClickListener(null);
		viewBtnShareLight = null;
		viewBtnBack.setOnClickListener(null);
		viewBtnBack = null;
		viewBtnShare.setOnClickListener(null);
		viewBtnShare = null;
		viewCallToAction.setOnClickListener(null);
		viewCallToAction = null;
	}
}
