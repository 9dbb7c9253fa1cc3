/*
 * Declares the binding type for the layout_common_pillar_product_details_how_to_earn layout. It
 * holds one text view, a HowToEarnItemModel and a separate listener for QR code clicks, and offers
 * static factories that inflate or bind that layout. Each factory passes
 * R.layout.layout_common_pillar_product_details_how_to_earn to ViewDataBinding and casts the
 * result to this type.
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
import com.am.amlmobile.pillars.partnerdetail2.HowToEarnItemModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class LayoutCommonPillarProductDetailsHowToEarnBinding extends ViewDataBinding {
  /**
   * The current item model; getViewModel returns null until a subclass setter stores one.
   */
  protected HowToEarnItemModel mViewModel;

  /**
   * The only listener this binding holds; it is named for QR code clicks rather than for clicks on
   * the whole item.
   */
  protected View.OnClickListener mOnQRCodeClickListener;

  public final AmIconTextView tvHowToEarnItem;

  /**
   * Stores the single text view after passing the local field count on to ViewDataBinding.
   */
  protected LayoutCommonPillarProductDetailsHowToEarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AmIconTextView tvHowToEarnItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHowToEarnItem = tvHowToEarnItem;
  }

  public abstract void setViewModel(@Nullable HowToEarnItemModel viewModel);

  /**
   * Abstract; a subclass stores the listener and decides which view receives it.
   */
  public abstract void setOnQRCodeClickListener(@Nullable View.OnClickListener onQRCodeClickListener);

  @Nullable
  public HowToEarnItemModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnQRCodeClickListener() {
    return mOnQRCodeClickListener;
  }

  public static LayoutCommonPillarProductDetailsHowToEarnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which may be null, to the overload that takes
    // a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarProductDetailsHowToEarnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the how-to-earn layout and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutCommonPillarProductDetailsHowToEarnBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_how_to_earn, root, attachToRoot, component);
  }

  public static LayoutCommonPillarProductDetailsHowToEarnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Takes no parent, so the view is created without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarProductDetailsHowToEarnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the view unattached and without parent layout parameters.
    return ViewDataBinding.<LayoutCommonPillarProductDetailsHowToEarnBinding>inflateInternal(inflater, R.layout.layout_common_pillar_product_details_how_to_earn, null, false, component);
  }

  public static LayoutCommonPillarProductDetailsHowToEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonPillarProductDetailsHowToEarnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it.
    return (LayoutCommonPillarProductDetailsHowToEarnBinding)ViewDataBinding.bind(component, view, R.layout.layout_common_pillar_product_details_how_to_earn);
  }
}
