/*
 * Abstract binding for the first expiry policy details fragment layout. It exposes a text view for
 * miles expiring after the cutoff, a MilesAmountTextView for the member's miles, and a text view
 * beside it. Three bindable inputs, a BackClickListener, a description click listener and an
 * ExpiryPolicyDetailsViewModel, are read through getters here and set through abstract setters.
 * The inflate and bind factories all use fragment_expiry_policy_details_1.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.expirypolicydetails.BackClickListener;
import com.am.amlmobile.profile.expirypolicydetails.ExpiryPolicyDetailsViewModel;
import com.am.amlmobile.profile.view.MilesAmountTextView;

public abstract class FragmentExpiryPolicyDetails1Binding extends ViewDataBinding {

	/**
	 * The view fields are final and are filled once from the inflated layout.
	 */
	@NonNull
	public final TextView tvExpiringMilesAfterCutoff;

	/**
	 * The miles amount field is typed as MilesAmountTextView rather than a plain TextView, so
	 * callers can use that class's own methods on it.
	 */
	@NonNull
	public final MilesAmountTextView tvYourMilesAmount;

	@NonNull
	public final TextView tvYourMilesText;

	/**
	 * The listener is a BackClickListener, not a View.OnClickListener, so it is set through
	 * setListener and not through an OnClickListener setter.
	 */
	@Bindable
	protected BackClickListener mListener;

	@Bindable
	protected View.OnClickListener mOnDescriptionClickListener;

	@Bindable
	protected ExpiryPolicyDetailsViewModel mViewModel;

	/**
	 * The three views must be passed in declaration order.
	 */
	protected FragmentExpiryPolicyDetails1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvExpiringMilesAfterCutoff, MilesAmountTextView tvYourMilesAmount, TextView tvYourMilesText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvExpiringMilesAfterCutoff = tvExpiringMilesAfterCutoff;
		this.tvYourMilesAmount = tvYourMilesAmount;
		this.tvYourMilesText = tvYourMilesText;
	}

	/**
	 * Each getter returns the value last stored by the subclass setter, or null.
	 */
	public BackClickListener getListener() {
		return mListener;
	}

	public abstract void setListener(BackClickListener listener);

	public View.OnClickListener getOnDescriptionClickListener() {
		return mOnDescriptionClickListener;
	}

	public abstract void setOnDescriptionClickListener(View.OnClickListener onDescriptionClickListener);

	public ExpiryPolicyDetailsViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(ExpiryPolicyDetailsViewModel viewModel);

	@NonNull
	public static FragmentExpiryPolicyDetails1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentExpiryPolicyDetails1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
		// If attachToRoot is true, the inflated view is added to root.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expiry_policy_details_1, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentExpiryPolicyDetails1Binding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static FragmentExpiryPolicyDetails1Binding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
		// Inflates with no parent and does not attach.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expiry_policy_details_1, null, false, bindingComponent);
	}

	public static FragmentExpiryPolicyDetails1Binding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static FragmentExpiryPolicyDetails1Binding bind(@NonNull View view, @NonNull Object bindingComponent) {
		// The view must come from fragment_expiry_policy_details_1 for the cast to hold.
		return (FragmentExpiryPolicyDetails1Binding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_expiry_policy_details_1);
	}
}
