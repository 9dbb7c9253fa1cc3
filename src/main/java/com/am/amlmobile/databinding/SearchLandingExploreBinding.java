/*
 * Abstract binding for the search landing explore fragment. It exposes one SearchExploreView and
 * two SearchTagViews for popular and recent tags, and it declares no bindable variables. The
 * factories inflate or bind fragment_search_landing_explore and return the binding so callers can
 * reach these three views.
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
import com.am.amlmobile.customwidgets.SearchExploreView;
import com.am.amlmobile.customwidgets.SearchTagView;

public abstract class SearchLandingExploreBinding extends ViewDataBinding {

	/**
	 * The fields are final and are assigned once in the constructor.
	 */
	@NonNull
	public final SearchExploreView sevExplore;

	/**
	 * Popular and recent tags use two separate SearchTagView instances, so each is filled
	 * independently.
	 */
	@NonNull
	public final SearchTagView stvPopular;

	@NonNull
	public final SearchTagView stvRecent;

	/**
	 * The views must be passed in declaration order: explore, popular, recent.
	 */
	protected SearchLandingExploreBinding(Object _bindingComponent, View _root, int _localFieldCount, SearchExploreView sevExplore, SearchTagView stvPopular, SearchTagView stvRecent) {
		super(_bindingComponent, _root, _localFieldCount);
		this.sevExplore = sevExplore;
		this.stvPopular = stvPopular;
		this.stvRecent = stvRecent;
	}

	@NonNull
	public static SearchLandingExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default component from DataBindingUtil.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static SearchLandingExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
		// If attachToRoot is true, the inflated root is added to root.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_landing_explore, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static SearchLandingExploreBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static SearchLandingExploreBinding inflate(@NonNull LayoutInflater inflater, @NonNull Object bindingComponent) {
		// Passes a null parent and false, so the returned view is not attached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_landing_explore, null, false, bindingComponent);
	}

	public static SearchLandingExploreBinding bind(@NonNull View view) {
		// Binds an already inflated view with the default component.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static SearchLandingExploreBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
		// The view must be the root of fragment_search_landing_explore for the cast to hold.
		return (SearchLandingExploreBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_search_landing_explore);
	}
}
