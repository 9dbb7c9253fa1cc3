/*
 * Binds the item_me_landing_campaign_skeleton layout, whose only named view is an ImageView. It
 * has no bindable properties, so a binding obtained from inflate or bind needs no setup calls
 * beyond the view access. Each short overload supplies DataBindingUtil's default component and
 * delegates to its deprecated counterpart, which does the inflating or binding.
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

public abstract class ItemMeLandingCampaignSkeletonBinding extends ViewDataBinding {
  /**
   * The layout's single referenced view; it is final, declared non-null, and set once in the
   * constructor.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Passes the component, root and field count up to ViewDataBinding and keeps the image view as
   * given.
   */
  protected ItemMeLandingCampaignSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  @NonNull
  public static ItemMeLandingCampaignSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one has been registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMeLandingCampaignSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeLandingCampaignSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving the root view detached.
    return ViewDataBinding.<ItemMeLandingCampaignSkeletonBinding>inflateInternal(inflater, R.layout.item_me_landing_campaign_skeleton, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMeLandingCampaignSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root before returning.
    return ViewDataBinding.<ItemMeLandingCampaignSkeletonBinding>inflateInternal(inflater, R.layout.item_me_landing_campaign_skeleton, root, attachToRoot, component);
  }

  public static ItemMeLandingCampaignSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeLandingCampaignSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_me_landing_campaign_skeleton.
    return (ItemMeLandingCampaignSkeletonBinding) bind(component, view, R.layout.item_me_landing_campaign_skeleton);
  }
}
