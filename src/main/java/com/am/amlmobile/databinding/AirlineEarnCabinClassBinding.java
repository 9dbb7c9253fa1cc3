/*
 * Abstract binding for the airline earn calculator's cabin-class selection screen. It exposes the
 * header images, a loading indicator, two RecyclerViews for cabin and fare classes, and a
 * fare-class label. Four bindable inputs, three click listeners and a cabin-result view model, are
 * read through getters here and written through setters that subclasses implement. Instances are
 * created by the inflate or bind factories, all tied to
 * fragment_airline_earn_calculator_cabin_class_selection.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.loadingindicator.LoadingIndicator;
import com.am.amlmobile.tools.airlineearncalculator.viewmodel.CabinResultViewModel;

public abstract class AirlineEarnCabinClassBinding extends ViewDataBinding {

	/**
	 * All view fields are final and are set once in the constructor from the views found in the
	 * layout.
	 */
	@NonNull
	public final ImageView ivAirline;

	@NonNull
	public final ImageView ivBtnBack;

	@NonNull
	public final ImageView ivBtnClose;

	@NonNull
	public final ImageView ivIcon;

	@NonNull
	public final LoadingIndicator loadingIndicator;

	@NonNull
	public final RelativeLayout rlHeader;

	/**
	 * The two lists are separate RecyclerView fields, so callers attach an adapter to each one
	 * independently.
	 */
	@NonNull
	public final RecyclerView rvCabinClass;

	@NonNull
	public final RecyclerView rvFareClass;

	@NonNull
	public final TextView tvFareClass;

	/**
	 * The three listeners are stored separately, so back, close and fare-class description clicks
	 * can each get their own handler.
	 */
	@Bindable
	protected View.OnClickListener mOnBackClickListener;

	@Bindable
	protected View.OnClickListener mOnCloseClickListener;

	@Bindable
	protected View.OnClickListener mOnFareClassDescriptionClickListener;

	/**
	 * The view model is held only through this field and is replaced by the subclass's
	 * setViewModel.
	 */
	@Bindable
	protected CabinResultViewModel mViewModel;

	/**
	 * The nine views must be passed in the declared order, because each is assigned to its own
	 * final field with no checks.
	 */
	protected AirlineEarnCabinClassBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAirline, ImageView ivBtnBack, ImageView ivBtnClose, ImageView ivIcon, LoadingIndicator loadingIndicator, RelativeLayout rlHeader, RecyclerView rvCabinClass, RecyclerView rvFareClass, TextView tvFareClass) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAirline = ivAirline;
		this.ivBtnBack = ivBtnBack;
		this.ivBtnClose = ivBtnClose;
		this.ivIcon = ivIcon;
		this.loadingIndicator = loadingIndicator;
		this.rlHeader = rlHeader;
		this.rvCabinClass = rvCabinClass;
		this.rvFareClass = rvFareClass;
		this.tvFareClass = tvFareClass;
	}

	/**
	 * The getters only read the protected fields, so they show the last value a subclass setter
	 * stored, or null before any set.
	 */
	public View.OnClickListener getOnBackClickListener() {
		return mOnBackClickListener;
	}

	public abstract void setOnBackClickListener(View.OnClickListener onBackClickListener);

	public View.OnClickListener getOnCloseClickListener() {
		return mOnCloseClickListener;
	}

	public abstract void setOnCloseClickListener(View.OnClickListener onCloseClickListener);

	public View.OnClickListener getOnFareClassDescriptionClickListener() {
		return mOnFareClassDescriptionClickListener;
	}

	public abstract void setOnFareClassDescriptionClickListener(View.OnClickListener onFareClassDescriptionClickListener);

	public CabinResultViewModel getViewModel() {
		return mViewModel;
	}

	public abstract void setViewModel(CabinResultViewModel viewModel);

	@NonNull
	public static AirlineEarnCabinClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component from DataBindingUtil and keeps the caller's choice of parent
		// and attachment.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static AirlineEarnCabinClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
		// root may be null, in which case no layout parameters come from a parent.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airline_earn_calculator_cabin_class_selection, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static AirlineEarnCabinClassBinding inflate(@NonNull LayoutInflater inflater) {
		// The shortest form has no parent and does not attach, through the overload below.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static AirlineEarnCabinClassBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
		// Passes a null root and false, so the returned view must be added to a hierarchy by the
		// caller.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_airline_earn_calculator_cabin_class_selection, null, false, bindingComponent);
	}

	public static AirlineEarnCabinClassBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AirlineEarnCabinClassBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
		// Binds a view that is already inflated. The cast assumes the view's layout is
		// fragment_airline_earn_calculator_cabin_class_selection.
		return (AirlineEarnCabinClassBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_airline_earn_calculator_cabin_class_selection);
	}
}
