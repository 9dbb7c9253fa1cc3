/*
 * Declares the binding for the fragment_travel_landing layout. It holds six public view references
 * fixed at construction, seven bindable variables (an ActivityViewModel, a RedeemLandingViewModel
 * and five click listeners) and static factories that inflate or attach the layout. The setters
 * are abstract, so a concrete subclass stores each variable, and the getters only read back the
 * stored field. Callers obtain an instance through inflate or bind and then set the variables they
 * need.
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
import com.am.amlmobile.travel.redeem.RedeemLandingViewModel;

public abstract class FragmentTravelLandingBinding extends ViewDataBinding {
  /**
   * Bindable fields are protected so that the concrete subclass can assign them. Each stays null
   * until its setter is called.
   */
  @Bindable
  protected ActivityViewModel mActivityViewModel;

  @Bindable
  protected View.OnClickListener mAirlineEarnCalculatorClickListener;

  @Bindable
  protected View.OnClickListener mFAFClickListener;

  @Bindable
  protected View.OnClickListener mHeaderEmailListener;

  @Bindable
  protected View.OnClickListener mHeaderMilesListener;

  @Bindable
  protected View.OnClickListener mSearchClickListener;

  @Bindable
  protected RedeemLandingViewModel mViewModel;

  /**
   * View references are final and non-null. They come from the layout and are passed in once by
   * the subclass constructor.
   */
  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final ImageView leftlogoImageView;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final ImageView rightlogoImageView;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentTravelLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public abstract void setActivityViewModel(@Nullable ActivityViewModel activityViewModel);

  /**
   * Returns whatever the last setter call stored, or null if no call was made.
   */
  @Nullable
  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setAirlineEarnCalculatorClickListener(
      @Nullable View.OnClickListener airlineEarnCalculatorClickListener);

  @Nullable
  public View.OnClickListener getAirlineEarnCalculatorClickListener() {
    return mAirlineEarnCalculatorClickListener;
  }

  public abstract void setFAFClickListener(@Nullable View.OnClickListener fAFClickListener);

  @Nullable
  public View.OnClickListener getFAFClickListener() {
    return mFAFClickListener;
  }

  public abstract void setHeaderEmailListener(@Nullable View.OnClickListener headerEmailListener);

  @Nullable
  public View.OnClickListener getHeaderEmailListener() {
    return mHeaderEmailListener;
  }

  public abstract void setHeaderMilesListener(@Nullable View.OnClickListener headerMilesListener);

  @Nullable
  public View.OnClickListener getHeaderMilesListener() {
    return mHeaderMilesListener;
  }

  public abstract void setSearchClickListener(@Nullable View.OnClickListener searchClickListener);

  @Nullable
  public View.OnClickListener getSearchClickListener() {
    return mSearchClickListener;
  }

  public abstract void setViewModel(@Nullable RedeemLandingViewModel viewModel);

  @Nullable
  public RedeemLandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one was registered with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentTravelLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. When attachToRoot is true, the inflated view is also
    // added to root.
    return ViewDataBinding.<FragmentTravelLandingBinding>inflateInternal(inflater, R.layout.fragment_travel_landing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentTravelLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTravelLandingBinding>inflateInternal(inflater, R.layout.fragment_travel_landing, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_travel_landing layout. The layout id
   * lets the library pick the matching binding class.
   */
  @NonNull
  public static FragmentTravelLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTravelLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTravelLandingBinding)bind(component, view, R.layout.fragment_travel_landing);
  }
}
