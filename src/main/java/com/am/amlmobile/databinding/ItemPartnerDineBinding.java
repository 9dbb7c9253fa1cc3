/*
 * Binding type for a dine partner list item. It holds a banner ImageView and a TextView, along
 * with a bindable DinePartnerItemViewModel and a click listener. The static inflate and bind
 * overloads route to item_partner_dine, supply the default component when none is passed, and cast
 * the result to this type; a subclass implements the setters.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.dine.viewmodel.DinePartnerItemViewModel;

public abstract class ItemPartnerDineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected DinePartnerItemViewModel mViewModel;

  /**
   * Click handler made available to the layout as a bindable variable.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ItemPartnerDineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView, TextView textView2) {
    // The banner and text views are captured once and are final; only the bound variables change
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(@Nullable DinePartnerItemViewModel viewModel);

  @Nullable
  public DinePartnerItemViewModel getViewModel() {
    // Returns the current view model, or null before one has been assigned.
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemPartnerDineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; root and attachToRoot behave as they do in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPartnerDineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerDineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPartnerDineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_partner_dine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPartnerDineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPartnerDineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_partner_dine, null, false, component);
  }

  @NonNull
  public static ItemPartnerDineBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, without creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPartnerDineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_partner_dine.
    return (ItemPartnerDineBinding)bind(component, view, R.layout.item_partner_dine);
  }
}
