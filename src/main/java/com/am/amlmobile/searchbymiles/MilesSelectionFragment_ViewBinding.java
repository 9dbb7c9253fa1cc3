/*
 * Connects MilesSelectionFragment to its layout. The constructor looks up each view by id, assigns
 * it to the matching fragment field, and wires the submit and back buttons to the fragment's
 * handler methods. unbind reverses this by nulling the fields and detaching both click listeners,
 * and it may run only once per binding. A lookup fails with an exception naming the field or
 * method when the view is missing or has the wrong type.
 */
package com.am.amlmobile.searchbymiles;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.am.amlmobile.R;

public class MilesSelectionFragment_ViewBinding<T extends MilesSelectionFragment> implements Unbinder
{
	/**
	 * Fragment being bound; null after unbind, which is how a second unbind is detected.
	 */
	protected T mTarget;

	/**
	 * Button views kept so unbind can detach their listeners.
	 */
	private View mSubmitButtonView;
	private View mBackButtonView;

	@UiThread
	public MilesSelectionFragment_ViewBinding(final T target, View source)
	{
		this.mTarget = target;


		// Each required lookup throws if the id is missing from source, quoting the given
		// description in the message.
		target.mTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'mTvHeaderTitle'", TextView.class);
		target.mRlNumOfMiles = Utils.findRequiredViewAsType(source, R.id.rl_num_of_miles, "field 'mRlNumOfMiles'", RelativeLayout.class);
		target.mRlSelectedMiles = Utils.findRequiredViewAsType(source, R.id.rl_selected_miles, "field 'mRlSelectedMiles'", RelativeLayout.class);
		target.mIvSelectedMilesIcon = Utils.findRequiredViewAsType(source, R.id.iv_selected_miles_icon, "field 'mIvSelectedMilesIcon'", ImageView.class);
		target.mTvSelectedMiles = Utils.findRequiredViewAsType(source, R.id.tv_selected_miles, "field 'mTvSelectedMiles'", TextView.class);
		target.mRlNumOfDest = Utils.findRequiredViewAsType(source, R.id.rl_num_of_destinations, "field 'mRlNumOfDest'", RelativeLayout.class);
		target.mTvSelectedNumOfDest = Utils.findRequiredViewAsType(source, R.id.tv_selected_num_of_destinations, "field 'mTvSelectedNumOfDest'", TextView.class);
		target.mRlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'mRlBalance'", RelativeLayout.class);
		target.mIvBalance = Utils.findRequiredViewAsType(source, R.id.iv_balance, "field 'mIvBalance'", ImageView.class);
		target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
		target.mRlWhiteSliderBackground = Utils.findRequiredViewAsType(source, R.id.rl_white_slider_background, "field 'mRlWhiteSliderBackground'", RelativeLayout.class);
		target.mRlYellowSliderBackground = Utils.findRequiredViewAsType(source, R.id.rl_yellow_slider_background, "field 'mRlYellowSliderBackground'", RelativeLayout.class);
		target.mIvSlider = Utils.findRequiredViewAsType(source, R.id.iv_slider, "field 'mIvSlider'", ImageView.class);
		target.mIvSliderShadow = Utils.findRequiredViewAsType(source, R.id.iv_slider_shadow, "field 'mIvSliderShadow'", ImageView.class);

		View view;
		// The submit view is looked up once and serves both the field and the click handler.
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSumbit' and method 'btnSubmitOnClickEvent'");
		target.mBtnSumbit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSumbit'", Button.class);
		mSubmitButtonView = view;
		// The debouncing listener collapses rapid repeat clicks into one call to the handler.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.btnSubmitOnClickEvent();
			}
		});

		// The back button has no field; only its click handler is bound.
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackPressed'");
		mBackButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override public void doClick(View p0)
			{
				target.onBackPressed();
			}
		});
	}

	/**
	 * Clears every field set above so the fragment no longer holds the views, and detaches both
	 * listeners so the views no longer hold the fragment.
	 */
	@Override
	@CallSuper public void unbind()
	{
		T target = this.mTarget;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mTvHeaderTitle = null;
		target.mRlNumOfMiles = null;
		target.mRlSelectedMiles = null;
		target.mIvSelectedMilesIcon = null;
		target.mTvSelectedMiles = null;
		target.mRlNumOfDest = null;
		target.mTvSelectedNumOfDest = null;
		target.mRlBalance = null;
		target.mIvBalance = null;
		target.mTvBalance = null;
		target.mRlWhiteSliderBackground = null;
		target.mRlYellowSliderBackground = null;
		target.mIvSlider = null;
		target.mIvSliderShadow = null;
		target.mBtnSumbit = null;

		mSubmitButtonView.setOnClickListener(null);
		mSubmitButtonView = null;
		mBackButtonView.setOnClickListener(null);
		mBackButtonView = null;

		this.mTarget = null;
	}
}
