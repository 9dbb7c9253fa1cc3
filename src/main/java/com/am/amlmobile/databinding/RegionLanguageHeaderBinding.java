/*
 * Abstract binding for the region and language settings header item. It exposes no views and holds
 * a single bindable title string, which a subclass's setTitle stores and applies. The inflate and
 * bind factories all use item_region_and_language_setting_header.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class RegionLanguageHeaderBinding extends ViewDataBinding {

	/**
	 * The title is null until setTitle is called; getTitle returns the last stored value.
	 */
	@Bindable
	protected String mTitle;

	/**
	 * No view fields are captured, so the constructor only forwards to ViewDataBinding.
	 */
	protected RegionLanguageHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public String getTitle() {
		return mTitle;
	}

	public abstract void setTitle(String title);

	@NonNull
	public static RegionLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Delegates with the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static RegionLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
		// When root is given and attachToRoot is false, root only supplies layout parameters.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_region_and_language_setting_header, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static RegionLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static RegionLanguageHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
		// Passes a null parent and false, so the caller must attach the result itself.
		return ViewDataBinding.inflateInternal(inflater, R.layout.item_region_and_language_setting_header, null, false, bindingComponent);
	}

	public static RegionLanguageHeaderBinding bind(@NonNull View view) {
		// Binds an existing view with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static RegionLanguageHeaderBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
		// The cast assumes the view was inflated from item_region_and_language_setting_header.
		return (RegionLanguageHeaderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_region_and_language_setting_header);
	}
}
