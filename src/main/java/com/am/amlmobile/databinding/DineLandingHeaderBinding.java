/*
 * Binds the dine landing header layout, holding a banner ImageView and two Space views. Three
 * bindable variables feed it: a banner image URL string and two click listeners, one for a barcode
 * action and one for search. Each is written through an abstract setter and read back by a getter
 * over its protected field. The constructor calls the superclass before storing the views, and the
 * inflate and bind overloads all resolve to ViewDataBinding with the layout_dine_landing_header
 * layout id.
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

public abstract class DineLandingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space2;

  /**
   * The URL is held as a raw nullable string; the field does no loading itself, and the getter
   * hands it back as stored.
   */
  @Bindable
  protected String mEducationBannerImageUrl;

  /**
   * Both listeners start null and are independent, so either can be set or cleared without
   * touching the other.
   */
  @Bindable
  protected View.OnClickListener mOnBarcodeClickListener;

  @Bindable
  protected View.OnClickListener mOnSearchClickListener;

  protected DineLandingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImageView, Space space, Space space2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImageView = bannerImageView;
    this.space = space;
    this.space2 = space2;
  }

  public abstract void setEducationBannerImageUrl(@Nullable String educationBannerImageUrl);

  @Nullable
  public String getEducationBannerImageUrl() {
    return mEducationBannerImageUrl;
  }

  public abstract void setOnBarcodeClickListener(@Nullable View.OnClickListener onBarcodeClickListener);

  @Nullable
  public View.OnClickListener getOnBarcodeClickListener() {
    return mOnBarcodeClickListener;
  }

  public abstract void setOnSearchClickListener(@Nullable View.OnClickListener onSearchClickListener);

  @Nullable
  public View.OnClickListener getOnSearchClickListener() {
    return mOnSearchClickListener;
  }

  @NonNull
  public static DineLandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With a null root, attachToRoot has no effect
    // and the header's own layout params are not applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DineLandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DineLandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DineLandingHeaderBinding>inflateInternal(inflater, R.layout.layout_dine_landing_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DineLandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DineLandingHeaderBinding>inflateInternal(inflater, R.layout.layout_dine_landing_header, null, false, component);
  }

  public static DineLandingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DineLandingHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DineLandingHeaderBinding)bind(component, view, R.layout.layout_dine_landing_header);
  }
}
