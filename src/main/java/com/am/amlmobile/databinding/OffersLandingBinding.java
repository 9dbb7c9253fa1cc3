/*
 * Abstract binding for the fragment_offers_landing layout. It exposes the content RecyclerView,
 * the content LinearLayout and the pull-to-refresh frame. It holds four bindable variables: an
 * activity view model, an offers view model and two header click listeners. Each static inflate or
 * bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id, using the
 * default component when none is given. A concrete subclass supplies every setter and decides how
 * the variables reach the views.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.offers.OffersViewModel;

public abstract class OffersLandingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  /**
   * Filled by the subclass's setActivityViewModel; it is null until set.
   */
  @Bindable
  protected ActivityViewModel mActivityViewModel;

  /**
   * Click listener for the header email action, stored by setHeaderEmailListener.
   */
  @Bindable
  protected OnClickListener mHeaderEmailListener;

  /**
   * Click listener for the header miles action, stored by setHeaderMilesListener.
   */
  @Bindable
  protected OnClickListener mHeaderMilesListener;

  /**
   * Screen model stored by setViewModel and returned by getViewModel.
   */
  @Bindable
  protected OffersViewModel mViewModel;

  protected OffersLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView, LinearLayout linearLayoutContent,
      PtrClassicFrameLayout ptrFrameLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.linearLayoutContent = linearLayoutContent;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  /**
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setActivityViewModel(@Nullable ActivityViewModel activityViewModel);

  @Nullable
  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * Implemented by the subclass; a null argument leaves the field null.
   */
  public abstract void setHeaderEmailListener(@Nullable OnClickListener headerEmailListener);

  @Nullable
  public OnClickListener getHeaderEmailListener() {
    return mHeaderEmailListener;
  }

  /**
   * Implemented by the subclass in the same way as the email listener setter.
   */
  public abstract void setHeaderMilesListener(@Nullable OnClickListener headerMilesListener);

  @Nullable
  public OnClickListener getHeaderMilesListener() {
    return mHeaderMilesListener;
  }

  @NonNull
  public static OffersLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OffersLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
    // With attachToRoot true the view is added to root; with false, root only supplies the layout
    // params.
    return ViewDataBinding.<OffersLandingBinding>inflateInternal(inflater, R.layout.fragment_offers_landing, root, attachToRoot, _component);
  }

  @NonNull
  @Deprecated
  public static OffersLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _component) {
    // A null parent and false for attachToRoot give a detached view.
    return ViewDataBinding.<OffersLandingBinding>inflateInternal(inflater, R.layout.fragment_offers_landing, null, false, _component);
  }

  public static OffersLandingBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersLandingBinding bind(@NonNull View view, @Nullable Object _component) {
    // The cast holds only for a view inflated from fragment_offers_landing.
    return (OffersLandingBinding)bind(_component, view, R.layout.fragment_offers_landing);
  }

  @Nullable
  public OffersViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass stores the model in mViewModel and marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable OffersViewModel viewModel);
}
