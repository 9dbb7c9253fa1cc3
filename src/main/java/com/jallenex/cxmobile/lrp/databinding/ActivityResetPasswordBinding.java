/*
 * Data binding of the sign-in module's layout activity_reset_password (generated form, as the module's
 * DataBinderMapperImpl constructs it from the inflated root tagged "layout/activity_reset_password_0").
 * The reset password screen: its collapsing app bar with the pager of its steps' images and the
 * back icon, the scrolling content (the flow's pages) and the loading holder.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.AppBarViewModel;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView ivIconBack;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlProgressHolder;

  @NonNull
  public final ViewPager2 vpImage;

  /** The app bar's state, which the layout binds to no view. */
  @Nullable
  protected AppBarViewModel mViewModel;

  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView ivIconBack, NestedScrollView nsvContent,
      RelativeLayout rlProgressHolder, ViewPager2 vpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.ivIconBack = ivIconBack;
    this.nsvContent = nsvContent;
    this.rlProgressHolder = rlProgressHolder;
    this.vpImage = vpImage;
  }

  public abstract void setViewModel(@Nullable AppBarViewModel viewModel);

  @Nullable
  public AppBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return (ActivityResetPasswordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_password);
  }
}
