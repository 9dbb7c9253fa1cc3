/*
 * Binding type for a landing-page offer section item. It exposes six child views (two images, a
 * linear layout, two AmIconTextViews and a plain View), together with a bindable
 * OfferItemViewModel and a click listener. The static inflate and bind overloads both resolve to
 * item_landing_offer_section with the default component unless one is given, and they cast the
 * result to this type. A subclass supplies the setters that apply the two variables.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.profile.view.AmIconTextView;
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel;

public abstract class ItemLandingOfferSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEarn;

  @NonNull
  public final ImageView ivOffer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AmIconTextView tvOffer;

  @NonNull
  public final AmIconTextView tvOfferTitle;

  /**
   * A bare View field with no more specific type.
   */
  @NonNull
  public final View view2;

  @Bindable
  protected OfferItemViewModel mViewModel;

  /**
   * Listener exposed to the layout; getOnClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ItemLandingOfferSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEarn, ImageView ivOffer, LinearLayout linearLayout, AmIconTextView tvOffer,
      AmIconTextView tvOfferTitle, View view2) {
    // The six views are assigned once here and are final, so a rebind updates their contents but
    // never replaces them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEarn = ivEarn;
    this.ivOffer = ivOffer;
    this.linearLayout = linearLayout;
    this.tvOffer = tvOffer;
    this.tvOfferTitle = tvOfferTitle;
    this.view2 = view2;
  }

  public abstract void setViewModel(@Nullable OfferItemViewModel viewModel);

  @Nullable
  public OfferItemViewModel getViewModel() {
    // Null until a view model has been assigned.
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemLandingOfferSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the item is not added to root; root only provides layout
    // parameters, which suits adapter items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLandingOfferSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLandingOfferSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLandingOfferSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_offer_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLandingOfferSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemLandingOfferSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_landing_offer_section, null, false, component);
  }

  @NonNull
  public static ItemLandingOfferSectionBinding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLandingOfferSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type on the assumption that the view came from item_landing_offer_section.
    return (ItemLandingOfferSectionBinding)bind(component, view, R.layout.item_landing_offer_section);
  }
}
