/*
 * Typed binding for the item_landing_popular_area layout. It exposes no views by id and carries a
 * LandingPopularAreaItemViewModel and a click listener as layout variables. A caller, for instance
 * a list adapter, inflates one binding per item, then sets the view model and listener. The
 * getters return the last values the concrete subclass stored.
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
import com.am.amlmobile.landing.viewmodel.LandingPopularAreaItemViewModel;

public abstract class LandingPopularAreaItemBinding extends ViewDataBinding {
  /**
   * Item view model variable. It is null until set.
   */
  @Bindable
  protected LandingPopularAreaItemViewModel mViewModel;

  /**
   * Listener variable read back by getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Only the root view exists here, since no child views are exposed.
   */
  protected LandingPopularAreaItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LandingPopularAreaItemViewModel viewModel);

  public LandingPopularAreaItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LandingPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives correct item layout parameters without adding
    // the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LandingPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless one has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LandingPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All factories inflate item_landing_popular_area.
    return ViewDataBinding.<LandingPopularAreaItemBinding>inflateInternal(inflater, R.layout.item_landing_popular_area, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LandingPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LandingPopularAreaItemBinding>inflateInternal(inflater, R.layout.item_landing_popular_area, null, false, component);
  }

  public static LandingPopularAreaItemBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LandingPopularAreaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from this item layout.
    return (LandingPopularAreaItemBinding)bind(component, view, R.layout.item_landing_popular_area);
  }
}
