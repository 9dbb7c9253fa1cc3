/*
 * Abstract binding for the landing section item that pairs a LandingSectionView with a
 * LandingLocationPermissionView. It declares no bindable variables, so callers work with the two
 * exposed views directly after getting an instance from the inflate or bind factories.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.commonlanding.views.LandingLocationPermissionView;
import com.am.amlmobile.commonlanding.views.LandingSectionView;

public abstract class LandingSectionWithLocationBinding extends ViewDataBinding {

	/**
	 * Both fields are final and are set once in the constructor from the inflated layout.
	 */
	@NonNull
	public final LandingSectionView landingSectionView;

	@NonNull
	public final LandingLocationPermissionView locationPermissionView;

	/**
	 * _localFieldCount is handed to ViewDataBinding unchanged, and the two views are stored in
	 * declaration order.
	 */
	protected LandingSectionWithLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, LandingSectionView landingSectionView, LandingLocationPermissionView locationPermissionView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.landingSectionView = landingSectionView;
		this.locationPermissionView = locationPermissionView;
	}

	@NonNull
	public static LandingSectionWithLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LandingSectionWithLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
		// All of the factories target item_landing_section_with_location.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_section_with_location, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static LandingSectionWithLocationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static LandingSectionWithLocationBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
		// Passes a null parent and false, so the returned root view is detached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_section_with_location, null, false, bindingComponent);
	}

	public static LandingSectionWithLocationBinding bind(@NonNull View view) {
		// Binds an existing view by using the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LandingSectionWithLocationBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
		// The view must be the root of item_landing_section_with_location for the cast to hold.
		return (LandingSectionWithLocationBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_landing_section_with_location);
	}
}
