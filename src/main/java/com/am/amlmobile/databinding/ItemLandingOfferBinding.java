/*
 * Declares the binding type for the item_landing_offer layout. It holds final references to eight
 * of the layout's views, two bound variables with abstract setters and plain getters, and static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_landing_offer, and
 * the result is cast to this type.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.offerlisting.viewmodels.OfferItemViewModel;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class ItemLandingOfferBinding extends ViewDataBinding {
  /**
   * Null until a subclass setter stores a model; getViewModel returns the field as it is.
   */
  protected OfferItemViewModel mViewModel;

  protected View.OnClickListener mOnClickListener;

  public final ImageView imageView2;

  public final ImageView ivEarn;

  public final ImageView ivOffer;

  public final LinearLayout linearLayout;

  public final AmIconTextView tvOffer;

  public final AmIconTextView tvOfferTitle;

  public final View view;

  public final View view2;

  /**
   * Keeps the view references it is given. _localFieldCount is passed on to ViewDataBinding, which
   * sizes its per-field observer tracking from it.
   */
  protected ItemLandingOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView2, ImageView ivEarn, ImageView ivOffer, LinearLayout linearLayout,
      AmIconTextView tvOffer, AmIconTextView tvOfferTitle, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.ivEarn = ivEarn;
    this.ivOffer = ivOffer;
    this.linearLayout = linearLayout;
    this.tvOffer = tvOffer;
    this.tvOfferTitle = tvOfferTitle;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Abstract, so a subclass decides how storing the model updates the views.
   */
  public abstract void setViewModel(@Nullable OfferItemViewModel viewModel);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public OfferItemViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static ItemLandingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLandingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemLandingOfferBinding>inflateInternal(inflater, R.layout.item_landing_offer, root, attachToRoot, component);
  }

  public static ItemLandingOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the inflated view is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLandingOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLandingOfferBinding>inflateInternal(inflater, R.layout.item_landing_offer, null, false, component);
  }

  public static ItemLandingOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLandingOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding found for the view is one of this type.
    return (ItemLandingOfferBinding)ViewDataBinding.bind(component, view, R.layout.item_landing_offer);
  }
}
