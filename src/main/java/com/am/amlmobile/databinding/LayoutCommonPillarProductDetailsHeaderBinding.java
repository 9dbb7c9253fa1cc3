/*
 * Declares the binding for layout_common_pillar_product_details_header. It holds a banner
 * ImageView and an AmIconTextView name view, with one bindable variable, a PartnerHeaderModel. The
 * constructor fixes the views. setViewModel is abstract and implemented by a subclass, while
 * getViewModel returns the stored model. Instances come from the static inflate factories or from
 * bind on an already inflated root.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.partnerdetail2.PartnerHeaderModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class LayoutCommonPillarProductDetailsHeaderBinding extends ViewDataBinding {
  /**
   * Non-null final references that the subclass passes in from the inflated layout.
   */
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final AmIconTextView tvName;

  /**
   * Null until setViewModel is called.
   */
  @Bindable
  protected PartnerHeaderModel mViewModel;

  /**
   * The two views are assigned after the superclass constructor runs, and _localFieldCount is
   * forwarded unchanged.
   */
  protected LayoutCommonPillarProductDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerImageView, AmIconTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.tvName = tvName;
  }

  public abstract void setViewModel(@Nullable PartnerHeaderModel viewModel);

  @Nullable
  public PartnerHeaderModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonPillarProductDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarProductDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPillarProductDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonPillarProductDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the header is returned detached and without layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarProductDetailsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonPillarProductDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_header, null, false, component);
  }

  @NonNull
  public static LayoutCommonPillarProductDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonPillarProductDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of this header layout.
    return (LayoutCommonPillarProductDetailsHeaderBinding)bind(component, view, R.layout.layout_common_pillar_product_details_header);
  }
}
