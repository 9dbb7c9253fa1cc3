/*
 * Holds typed references to the views of the fragment_me_landing layout, together with two view
 * models and four click listeners that the layout binds to. An instance comes from one of the
 * static inflate methods, which inflate the layout, or from bind, which wraps a view already
 * inflated from it. Each convenience overload hands the default binding component to the
 * @Deprecated overload that takes an explicit one, which then calls ViewDataBinding. View fields
 * are final and fixed at construction, while variables sit in protected fields read by plain
 * getters and written only through the abstract setters. The two nested header bindings are
 * registered as children of this binding.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.am.amlmobile.customwidgets.pulltorefresh.PtrClassicFrameLayout;
import com.am.amlmobile.melanding.viewmodels.MeLandingViewModel;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;

import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentMeLandingBinding extends ViewDataBinding {
  public final ImageView bannerBackground;

  public final RelativeLayout bannerContentLayout;

  public final TextView bannerSubtitleTextView;

  public final TextView bannerTitleTextView;

  public final LinearLayout contentLayout;

  public final RecyclerView contentRecyclerView;

  public final CardView cvQrCode;

  /**
   * One of two separate instances of the same header binding type, each with its own variables, so
   * a value held by one is not held by the other.
   */
  public final LayoutLandingMilesHeaderBinding landingHeaderView1;

  public final LayoutLandingMilesHeaderBinding landingHeaderView2;

  public final CircleIndicator3 pageIndicator;

  public final PtrClassicFrameLayout ptrFrameLayout;

  public final NestedScrollView scrollView;

  public final LinearLayout transparentLandingHeaderLayout;

  public final ViewPager2 viewPager;

  public final LinearLayout whiteLandingHeaderLayout;

  /**
   * This class never writes the variable fields below; only an implementation of the matching
   * abstract setter stores into them, and the getters return what it stored.
   */
  protected ActivityViewModel mActivityViewModel;

  /**
   * The three header listeners live on this outer binding, while each nested header binding has
   * its own listener variables; the setter implementations decide whether a value is passed down
   * to them.
   */
  protected View.OnClickListener mHeaderEmailListener;

  protected View.OnClickListener mHeaderMilesListener;

  protected View.OnClickListener mHeaderSearchListener;

  protected android.view.View.OnClickListener mOnBarcodeClickListener;

  protected MeLandingViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its array of
   * observed-field listeners from it.
   */
  protected FragmentMeLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerBackground, RelativeLayout bannerContentLayout,
      TextView bannerSubtitleTextView, TextView bannerTitleTextView, LinearLayout contentLayout,
      RecyclerView contentRecyclerView, CardView cvQrCode,
      LayoutLandingMilesHeaderBinding landingHeaderView1,
      LayoutLandingMilesHeaderBinding landingHeaderView2, CircleIndicator3 pageIndicator,
      PtrClassicFrameLayout ptrFrameLayout, NestedScrollView scrollView,
      LinearLayout transparentLandingHeaderLayout, ViewPager2 viewPager,
      LinearLayout whiteLandingHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBackground = bannerBackground;
    this.bannerContentLayout = bannerContentLayout;
    this.bannerSubtitleTextView = bannerSubtitleTextView;
    this.bannerTitleTextView = bannerTitleTextView;
    this.contentLayout = contentLayout;
    this.contentRecyclerView = contentRecyclerView;
    this.cvQrCode = cvQrCode;
    this.landingHeaderView1 = landingHeaderView1;
    // Called only after the field is assigned, because it registers that instance; linking the
    // header as a contained binding lets this binding's pending-binding work reach it.
    setContainedBinding(this.landingHeaderView1);
    this.landingHeaderView2 = landingHeaderView2;
    // The second header needs its own call, since registering the first instance does not cover
    // this one.
    setContainedBinding(this.landingHeaderView2);
    this.pageIndicator = pageIndicator;
    this.ptrFrameLayout = ptrFrameLayout;
    this.scrollView = scrollView;
    this.transparentLandingHeaderLayout = transparentLandingHeaderLayout;
    this.viewPager = viewPager;
    this.whiteLandingHeaderLayout = whiteLandingHeaderLayout;
  }

  /**
   * Abstract, so a subclass chooses how the value is stored in mActivityViewModel and applied to
   * the views; getActivityViewModel just reads that field.
   */
  public abstract void setActivityViewModel(ActivityViewModel activityViewModel);

  public ActivityViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  public abstract void setHeaderEmailListener(View.OnClickListener headerEmailListener);

  public View.OnClickListener getHeaderEmailListener() {
    return mHeaderEmailListener;
  }

  public abstract void setHeaderMilesListener(View.OnClickListener headerMilesListener);

  public View.OnClickListener getHeaderMilesListener() {
    return mHeaderMilesListener;
  }

  public abstract void setHeaderSearchListener(View.OnClickListener headerSearchListener);

  public View.OnClickListener getHeaderSearchListener() {
    return mHeaderSearchListener;
  }

  public abstract void setOnBarcodeClickListener(
      android.view.View.OnClickListener onBarcodeClickListener);

  public android.view.View.OnClickListener getOnBarcodeClickListener() {
    return mOnBarcodeClickListener;
  }

  public abstract void setViewModel(MeLandingViewModel viewModel);

  public MeLandingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the inflated root is added to
   * root, otherwise root only supplies layout parameters.
   */
  public static FragmentMeLandingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with no parent, so the root view is neither attached nor given parent layout
   * parameters.
   */
  public static FragmentMeLandingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeLandingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_me_landing and returns its binding cast to this type,
    // passing component through unchanged.
    return ViewDataBinding.<FragmentMeLandingBinding>inflateInternal(inflater, com.am.R.layout.fragment_me_landing, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentMeLandingBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentMeLandingBinding>inflateInternal(inflater, com.am.R.layout.fragment_me_landing, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one, using the default component.
   */
  public static FragmentMeLandingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeLandingBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding to build, so the view must be the root of
    // fragment_me_landing for the cast to hold.
    return (FragmentMeLandingBinding)bind(component, view, com.am.R.layout.fragment_me_landing);
  }
}
