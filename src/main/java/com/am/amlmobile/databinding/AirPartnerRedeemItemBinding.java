/*
 * Abstract binding for the air partner redeem-list item layout. It exposes the logo image and the
 * title text, plus two bindable inputs: a click listener and a redeem-option view model. Every
 * inflate and bind factory resolves to the same layout resource, and subclasses must implement the
 * setters that store and apply the inputs.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.air.viewmodel.AirRedeemOptionViewModel;

public abstract class AirPartnerRedeemItemBinding extends ViewDataBinding {

	@NonNull
	public final ImageView ivLogo;

	@NonNull
	public final TextView tvTitle;

	/**
	 * The getters below return whatever a subclass setter last stored here, or null if nothing has
	 * been set.
	 */
	@Bindable
	protected View.OnClickListener mOnClickListener;

	@Bindable
	protected AirRedeemOptionViewModel mViewModel;

	/**
	 * The views arrive already located in the inflated layout. _localFieldCount is the number of
	 * observable slots that the subclass watches.
	 */
	protected AirPartnerRedeemItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLogo, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivLogo = ivLogo;
		this.tvTitle = tvTitle;
	}

	public View.OnClickListener getOnClickListener() {
		return mOnClickListener;
	}

	public abstract void setOnClickListener(View.OnClickListener onClickListener);

	public AirRedeemOptionViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(AirRedeemOptionViewModel viewModel);

	@NonNull
	public static AirPartnerRedeemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default binding component registered through DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static AirPartnerRedeemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
		// When attachToRoot is false, root only supplies layout parameters and the item is not
		// added to it.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_air_partner_details_redeem_list, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static AirPartnerRedeemItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static AirPartnerRedeemItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
		// Passes a null parent and false, so the returned root view is detached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_air_partner_details_redeem_list, null, false, bindingComponent);
	}

	public static AirPartnerRedeemItemBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AirPartnerRedeemItemBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
		// The view must be the root of an inflated item_air_partner_details_redeem_list layout,
		// and the result of ViewDataBinding.bind is cast to this type.
		return (AirPartnerRedeemItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_air_partner_details_redeem_list);
	}
}
