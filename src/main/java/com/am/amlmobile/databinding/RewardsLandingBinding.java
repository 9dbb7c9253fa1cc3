/*
 * Typed binding for the fragment_rewards_landing layout. It exposes a content RecyclerView, left
 * and right logo images, a content LinearLayout, a PtrClassicFrameLayout and a title text. It also
 * holds six layout variables: an ActivityViewModel, a RewardsLandingPage as the view model, and
 * four click listeners for the airline earn calculator, FAF, header email and header miles. Each
 * variable has an abstract setter, implemented by a concrete subclass, and a getter that returns
 * the stored field. A caller inflates the fragment layout and then sets each variable it needs,
 * and any it leaves unset stays null.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;
import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.rewards.RewardsLandingPage;

public abstract class RewardsLandingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView leftlogoImageView;

  @NonNull
  public final LinearLayout linearLayoutContent;

  /**
   * A custom pull-to-refresh container from the app's own widget package. It is exposed here so
   * the fragment can configure it directly.
   */
  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final ImageView rightlogoImageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Activity-level view model, kept apart from the page view model below.
   */
  @Bindable
  protected ActivityViewModel mActivityViewModel;

  /**
   * One of four listener variables. Each listener is held in its own field, so setting one leaves
   * the others unchanged.
   */
  @Bindable
  protected View.OnClickListener mAirlineEarnCalculatorClickListener;

  @Bindable
  protected View.OnClickListener mFAFClickListener;

  @Bindable
  protected View.OnClickListener mHeaderEmailListener;

  @Bindable
  protected View.OnClickListener mHeaderMilesListener;

  /**
   * The page view model has type RewardsLandingPage rather than a class named ViewModel.
   */
  @Bindable
  protected RewardsLandingPage mViewModel;

  /**
   * Six views are passed after _localFieldCount and are assigned in declaration order.
   */
  protected RewardsLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView contentRecyclerView, ImageView leftlogoImageView,
      LinearLayout linearLayoutContent, PtrClassicFrameLayout ptrFrameLayout,
      ImageView rightlogoImageView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRecyclerView = contentRecyclerView;
    this.leftlogoImageView = leftlogoImageView;
    this.linearLayoutContent = linearLayoutContent;
    this.ptrFrameLayout = ptrFrameLayout;
    this.rightlogoImageView = rightlogoImageView;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null. Whatever is stored is returned unchanged by getActivityViewModel.
   */
  public abstract void setActivityViewModel(@Nullable ActivityViewModel activityViewModel);

  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  /**
   * The parameter name matches the layout variable.
   */
  public abstract void setAirlineEarnCalculatorClickListener(
      @Nullable View.OnClickListener airlineEarnCalculatorClickListener);

  public View.OnClickListener getAirlineEarnCalculatorClickListener() {
    return mAirlineEarnCalculatorClickListener;
  }

  /**
   * Sets the FAF listener variable.
   */
  public abstract void setFAFClickListener(@Nullable View.OnClickListener fAFClickListener);

  public View.OnClickListener getFAFClickListener() {
    return mFAFClickListener;
  }

  /**
   * The header email and header miles listeners are separate variables, so each can be set or
   * cleared on its own.
   */
  public abstract void setHeaderEmailListener(@Nullable View.OnClickListener headerEmailListener);

  public View.OnClickListener getHeaderEmailListener() {
    return mHeaderEmailListener;
  }

  public abstract void setHeaderMilesListener(@Nullable View.OnClickListener headerMilesListener);

  public View.OnClickListener getHeaderMilesListener() {
    return mHeaderMilesListener;
  }

  /**
   * Stores the RewardsLandingPage that backs the layout.
   */
  public abstract void setViewModel(@Nullable RewardsLandingPage viewModel);

  public RewardsLandingPage getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RewardsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // The fragment must attach the returned root itself, usually by returning it from
    // onCreateView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RewardsLandingBinding>inflateInternal(inflater, R.layout.fragment_rewards_landing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RewardsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_rewards_landing with no parent and no attachment.
    return ViewDataBinding.<RewardsLandingBinding>inflateInternal(inflater, R.layout.fragment_rewards_landing, null, false, component);
  }

  public static RewardsLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardsLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout.
    return (RewardsLandingBinding)bind(component, view, R.layout.fragment_rewards_landing);
  }
}
