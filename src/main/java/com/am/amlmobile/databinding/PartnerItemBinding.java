/*
 * Ties item_partner to a PartnerViewModel and a click listener, and exposes two ImageViews and two
 * Space views from the layout. Instances come only from the static inflate and bind methods, which
 * pass the layout id to the data-binding library. The constructor stores the four views once in
 * final fields. The view model and listener go in through abstract setters and are read back
 * through getters that return the protected fields unchanged.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.offerlisting.viewmodels.PartnerViewModel;

public abstract class PartnerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Kept as a field like the image views; this class does nothing with it itself.
   */
  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @Bindable
  protected PartnerViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The four views arrive already found in the inflated layout and are stored in final fields, so
   * they stay fixed for the binding's life.
   */
  protected PartnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView, ImageView logoImageView, Space space2, Space space3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.logoImageView = logoImageView;
    this.space2 = space2;
    this.space3 = space3;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Abstract, so a concrete subclass supplies the body; getViewModel reads only mViewModel.
   */
  public abstract void setViewModel(@Nullable PartnerViewModel viewModel);

  @Nullable
  public PartnerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; attachToRoot true adds the view to root, while false uses root
    // only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartnerItemBinding>inflateInternal(inflater, R.layout.item_partner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartnerItemBinding>inflateInternal(inflater, R.layout.item_partner, root, attachToRoot, component);
  }

  public static PartnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Layout id matches inflate's, so bind and inflate agree on which layout this type covers.
    return (PartnerItemBinding)bind(component, view, R.layout.item_partner);
  }
}
