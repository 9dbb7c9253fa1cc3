/*
 * Declares the binding type for the item_travel_landing_grab_and_fly layout. It holds a
 * GrabAndFlyViewModel and a click listener, each set through an abstract setter and read through a
 * getter, and provides static factories that inflate or bind that layout. The class stores no view
 * references.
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
import com.am.amlmobile.travel.redeem.GrabAndFlyViewModel;

public abstract class ItemTravelLandingGrabAndFlyBinding extends ViewDataBinding {
  /**
   * Holds the model the setter was last given; null before that.
   */
  protected GrabAndFlyViewModel mViewModel;

  protected View.OnClickListener mOnClickListener;

  protected ItemTravelLandingGrabAndFlyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Only the local field count is forwarded to ViewDataBinding; no views are kept here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; a subclass assigns mViewModel and mOnClickListener and decides how the views change.
   */
  public abstract void setViewModel(@Nullable GrabAndFlyViewModel viewModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public GrabAndFlyViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static ItemTravelLandingGrabAndFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravelLandingGrabAndFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the grab-and-fly layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemTravelLandingGrabAndFlyBinding>inflateInternal(inflater, R.layout.item_travel_landing_grab_and_fly, root, attachToRoot, component);
  }

  public static ItemTravelLandingGrabAndFlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravelLandingGrabAndFlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the resulting view has no parent and no parent layout parameters.
    return ViewDataBinding.<ItemTravelLandingGrabAndFlyBinding>inflateInternal(inflater, R.layout.item_travel_landing_grab_and_fly, null, false, component);
  }

  public static ItemTravelLandingGrabAndFlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravelLandingGrabAndFlyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view must come from
    // that layout for the cast to hold.
    return (ItemTravelLandingGrabAndFlyBinding)ViewDataBinding.bind(component, view, R.layout.item_travel_landing_grab_and_fly);
  }
}
