/*
 * Gives typed access to the layout_air_partner_details_header layout: a show-more image and its
 * frame, a description text and prefix and suffix texts. It carries an AirAllianceViewModel and a
 * listener for taps on the description as layout variables. A caller inflates or binds the layout,
 * then supplies both variables through the abstract setters, which a concrete subclass implements.
 * The getters return the stored values, so a caller can read back what it set without keeping its
 * own copy.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.pillars.air.viewmodel.AirAllianceViewModel;

public abstract class AirPartnerDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgShowMore;

  @NonNull
  public final FrameLayout layoutShowMore;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrefix;

  @NonNull
  public final TextView tvSuffix;

  /**
   * Listener variable returned by getOnDescriptionClickListener. It holds null until
   * setOnDescriptionClickListener is called with a value.
   */
  @Bindable
  protected View.OnClickListener mOnDescriptionClickListener;

  @Bindable
  protected AirAllianceViewModel mViewModel;

  /**
   * The five view arguments are assigned in the same order as the fields. Swapping two of the
   * TextView arguments would still compile but would wire the wrong views.
   */
  protected AirPartnerDetailsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgShowMore, FrameLayout layoutShowMore, TextView tvDescription,
      TextView tvPrefix, TextView tvSuffix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShowMore = imgShowMore;
    this.layoutShowMore = layoutShowMore;
    this.tvDescription = tvDescription;
    this.tvPrefix = tvPrefix;
    this.tvSuffix = tvSuffix;
  }

  public abstract void setOnDescriptionClickListener(
      @Nullable View.OnClickListener onDescriptionClickListener);

  public View.OnClickListener getOnDescriptionClickListener() {
    return mOnDescriptionClickListener;
  }

  public abstract void setViewModel(@Nullable AirAllianceViewModel viewModel);

  public AirAllianceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AirPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. When attachToRoot is true
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AirPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters from the root element are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AirPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the same layout resource, so every instance
    // maps the same view ids.
    return ViewDataBinding.<AirPartnerDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_air_partner_details_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AirPartnerDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirPartnerDetailsHeaderBinding>inflateInternal(inflater, R.layout.layout_air_partner_details_header, null, false, component);
  }

  public static AirPartnerDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AirPartnerDetailsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view that was already inflated from this layout, for example one
    // obtained from an include or an adapter.
    return (AirPartnerDetailsHeaderBinding)bind(component, view, R.layout.layout_air_partner_details_header);
  }
}
