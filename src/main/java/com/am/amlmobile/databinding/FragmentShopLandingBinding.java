/*
 * Binds the fragment_shop_landing layout, keeping references to three views: a RecyclerView, a
 * LinearLayout and a PtrClassicFrameLayout. It also carries seven bindable variables: an
 * ActivityViewModel, a LivingCategoryViewModel and five View.OnClickListener slots. The static
 * factories inflate or bind through ViewDataBinding, which passes the three views to the protected
 * constructor. Each variable has an abstract setter for a concrete subclass to implement and a
 * getter that returns the protected field. The two view-model fields have different types and
 * separate setters, so assigning one never fills the other; each getter stays null until its own
 * setter runs.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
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
import com.am.amlmobile.productstate.LivingCategoryViewModel;

public abstract class FragmentShopLandingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the final modifier keeps it fixed for the binding's
   * lifetime.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  /**
   * Separate from mViewModel below. Both view models must be set independently for each to be
   * available through its getter.
   */
  @Bindable
  protected ActivityViewModel mActivityViewModel;

  /**
   * Five listener slots follow, each tied to exactly one setter/getter pair. They share no state
   * and may be assigned in any order.
   */
  @Bindable
  protected View.OnClickListener mFAFClickListener;

  @Bindable
  protected View.OnClickListener mHeaderEmailListener;

  @Bindable
  protected View.OnClickListener mHeaderMilesListener;

  @Bindable
  protected View.OnClickListener mSearchClickListener;

  @Bindable
  protected View.OnClickListener mSearchDestinationClickListener;

  @Bindable
  protected LivingCategoryViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding to size its observed-field table. The
   * three views land in the public final fields in the same order as the parameters.
   */
  protected FragmentShopLandingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentRecyclerView, LinearLayout linearLayoutContent,
      PtrClassicFrameLayout ptrFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.linearLayoutContent = linearLayoutContent;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  /**
   * Abstract, so a concrete subclass decides how the value reaches mActivityViewModel and the
   * layout.
   */
  public abstract void setActivityViewModel(@Nullable ActivityViewModel activityViewModel);

  @Nullable
  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setFAFClickListener(@Nullable View.OnClickListener fAFClickListener);

  @Nullable
  public View.OnClickListener getFAFClickListener() {
    return mFAFClickListener;
  }

  public abstract void setHeaderEmailListener(
      @Nullable View.OnClickListener headerEmailListener);

  @Nullable
  public View.OnClickListener getHeaderEmailListener() {
    return mHeaderEmailListener;
  }

  public abstract void setHeaderMilesListener(
      @Nullable View.OnClickListener headerMilesListener);

  @Nullable
  public View.OnClickListener getHeaderMilesListener() {
    return mHeaderMilesListener;
  }

  public abstract void setSearchClickListener(
      @Nullable View.OnClickListener searchClickListener);

  @Nullable
  public View.OnClickListener getSearchClickListener() {
    return mSearchClickListener;
  }

  public abstract void setSearchDestinationClickListener(
      @Nullable View.OnClickListener searchDestinationClickListener);

  @Nullable
  public View.OnClickListener getSearchDestinationClickListener() {
    return mSearchDestinationClickListener;
  }

  /**
   * Takes a LivingCategoryViewModel, not the ActivityViewModel of setActivityViewModel; the two
   * are not interchangeable.
   */
  public abstract void setViewModel(@Nullable LivingCategoryViewModel viewModel);

  @Nullable
  public LivingCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), which may be null, then calls the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins root. Otherwise root, if non-null, only provides
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are dropped
    // until the caller adds it to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_shop_landing, null, false, component);
  }

  public static FragmentShopLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Holds only when view is the root of a fragment_shop_landing hierarchy.
    return (FragmentShopLandingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shop_landing);
  }
}
