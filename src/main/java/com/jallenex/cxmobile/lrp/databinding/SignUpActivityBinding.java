/*
 * Data binding of the sign-in module's layout sign_up_activity (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/sign_up_activity_0").
 * The sign-up screen: the collapsing bar with the image pager, progress steps and titles, the toolbar, and the pages' container.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jallenex.cxmobile.lrp.viewmodel.SignUpViewModel;
import com.jallenex.mobile.uicomponent.CxProgressSteps;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.jallenex.cxmobile.lrp.R;

/**
 * Declares the screen's fourteen views and its view model slot. SignUpActivityBindingImpl fills
 * the views by casting the mapped array, and it alone stores the view model through setViewModel.
 */
public abstract class SignUpActivityBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout colHolder;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ViewPager2 vpImage;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView imageToolBarBack;

  @NonNull
  public final TextView textTitleAboveBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final CxProgressSteps lrpProgressBar;

  @NonNull
  public final TextView textTitleBelowBar;

  @NonNull
  public final TextView textTitleBelowBarHolder;

  @NonNull
  public final RelativeLayout rlProgressHolder;

  /**
   * Holds the last model passed to setViewModel and is null until one is set. No expression reads
   * it, so setting it changes no view.
   */
  @Nullable
  protected SignUpViewModel mViewModel;

  /**
   * SignUpActivityBindingImpl stores the model, sets its dirty bit, notifies property listeners
   * and asks for a rebind.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view parameters come in the order of slots 1 to 14 in the Impl's id map. Swapping two
   * parameters of the same type still compiles, but it binds the wrong views to the fields.
   */
  protected SignUpActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout colHolder, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbarLayout, ViewPager2 vpImage, View statusBarView, Toolbar toolbar, ImageView imageToolBarBack, TextView textTitleAboveBar, ImageView ivBack, LinearLayout layoutContent, CxProgressSteps lrpProgressBar, TextView textTitleBelowBar, TextView textTitleBelowBarHolder, RelativeLayout rlProgressHolder) {
    // The Impl passes 0 for _localFieldCount because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.colHolder = colHolder;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.vpImage = vpImage;
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
    this.imageToolBarBack = imageToolBarBack;
    this.textTitleAboveBar = textTitleAboveBar;
    this.ivBack = ivBack;
    this.layoutContent = layoutContent;
    this.lrpProgressBar = lrpProgressBar;
    this.textTitleBelowBar = textTitleBelowBar;
    this.textTitleBelowBarHolder = textTitleBelowBarHolder;
    this.rlProgressHolder = rlProgressHolder;
  }

  /**
   * The default component may be null; the class is abstract, so the object returned is a
   * subclass.
   */
  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sign_up_activity and builds the binding from the inflated root.
    return ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.sign_up_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<SignUpActivityBinding>inflateInternal(inflater, R.layout.sign_up_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignUpActivityBinding bind(@NonNull View view) {
    // The view must be the root of a sign_up_activity inflation.
    return (SignUpActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sign_up_activity);
  }
}
