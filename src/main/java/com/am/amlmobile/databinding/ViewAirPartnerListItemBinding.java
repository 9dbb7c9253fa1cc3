/*
 * Declares the binding type for the view_air_partner_list_item layout. It holds one banner image
 * reference and a single AirPartnerItemViewModel variable, and provides static factories that
 * inflate or bind that layout. Unlike the other item bindings, it has no click listener variable.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.air.partner.AirPartnerItemViewModel;

public abstract class ViewAirPartnerListItemBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called on a subclass that assigns it.
   */
  protected AirPartnerItemViewModel mViewModel;

  public final ImageView bannerImageView;

  protected ViewAirPartnerListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bannerImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
  }

  /**
   * Abstract; the implementing subclass stores the model and updates the views from it.
   */
  public abstract void setViewModel(@Nullable AirPartnerItemViewModel viewModel);

  @Nullable
  public AirPartnerItemViewModel getViewModel() {
    return mViewModel;
  }

  public static ViewAirPartnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAirPartnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the air partner item layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ViewAirPartnerListItemBinding>inflateInternal(inflater, R.layout.view_air_partner_list_item, root, attachToRoot, component);
  }

  public static ViewAirPartnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAirPartnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached view.
    return ViewDataBinding.<ViewAirPartnerListItemBinding>inflateInternal(inflater, R.layout.view_air_partner_list_item, null, false, component);
  }

  public static ViewAirPartnerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAirPartnerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for the view belongs to this layout type.
    return (ViewAirPartnerListItemBinding)ViewDataBinding.bind(component, view, R.layout.view_air_partner_list_item);
  }
}
