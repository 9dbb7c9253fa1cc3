/*
 * Binds the item_me_landing_campaign_progress layout, keeping four view references (two
 * ImageViews, a LinearLayout and a TextView) and one bindable CampaignProgressItemViewModel.
 * ViewDataBinding creates the instance through the static inflate or bind factories and passes the
 * four views to the protected constructor. The view model enters only through the abstract setter,
 * which a concrete subclass implements, and the getter returns the stored field, null before any
 * set.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class ItemMeLandingCampaignProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView timeImageView;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Typed as TextView despite its name, so TextView methods apply directly.
   */
  @NonNull
  public final TextView titleLayout;

  /**
   * Referenced by its fully qualified name, as no import for CampaignProgressItemViewModel is
   * present.
   */
  @Bindable
  protected com.am.amlmobile.melanding.viewmodels.CampaignProgressItemViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The four views are kept in
   * parameter order in the final fields.
   */
  protected ItemMeLandingCampaignProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView timeImageView,
      LinearLayout timeLayout, TextView titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.timeImageView = timeImageView;
    this.timeLayout = timeLayout;
    this.titleLayout = titleLayout;
  }

  /**
   * Accepts null per its annotation. getViewModel afterwards returns exactly the reference given.
   */
  public abstract void setViewModel(
      @Nullable com.am.amlmobile.melanding.viewmodels.CampaignProgressItemViewModel viewModel);

  @Nullable
  public com.am.amlmobile.melanding.viewmodels.CampaignProgressItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMeLandingCampaignProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component, null unless registered, and defers to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeLandingCampaignProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params and the view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_me_landing_campaign_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeLandingCampaignProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeLandingCampaignProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must attach the returned root before its layout_
    // attributes take effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_me_landing_campaign_progress, null, false, component);
  }

  public static ItemMeLandingCampaignProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeLandingCampaignProgressBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an item_me_landing_campaign_progress hierarchy for the cast to
    // hold.
    return (ItemMeLandingCampaignProgressBinding) ViewDataBinding.bind(component, view, R.layout.item_me_landing_campaign_progress);
  }
}
