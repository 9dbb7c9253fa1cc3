/*
 * Declares the binding type for the item_more_landing_quick_link layout. It exposes four bound
 * variables (an underline flag, a name, an image URL and a click listener) through abstract
 * setters and plain getters, and offers static factories that inflate or bind that layout. It
 * keeps no view references; the layout is reached only through these variables.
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

public abstract class ItemMoreLandingQuickLinkBinding extends ViewDataBinding {
  /**
   * A boxed Boolean, so besides true and false it can be null before any value is set.
   */
  protected Boolean mIsShowUnderline;

  protected String mName;

  protected String mImageUrl;

  protected View.OnClickListener mOnClickListener;

  protected ItemMoreLandingQuickLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes only the local field count on to ViewDataBinding, because this type declares no view
    // fields to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The four setters are abstract; their implementations fill the protected fields that the
   * getters read.
   */
  public abstract void setIsShowUnderline(@Nullable Boolean isShowUnderline);

  public abstract void setName(@Nullable String name);

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public Boolean getIsShowUnderline() {
    return mIsShowUnderline;
  }

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public static ItemMoreLandingQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the component through DataBindingUtil.getDefaultComponent and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreLandingQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the quick-link layout with the given parent and attach flag and
    // returns its binding.
    return ViewDataBinding.<ItemMoreLandingQuickLinkBinding>inflateInternal(inflater, R.layout.item_more_landing_quick_link, root, attachToRoot, component);
  }

  public static ItemMoreLandingQuickLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreLandingQuickLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created unattached.
    return ViewDataBinding.<ItemMoreLandingQuickLinkBinding>inflateInternal(inflater, R.layout.item_more_landing_quick_link, null, false, component);
  }

  public static ItemMoreLandingQuickLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreLandingQuickLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that already exists and casts it to this type.
    return (ItemMoreLandingQuickLinkBinding)ViewDataBinding.bind(component, view, R.layout.item_more_landing_quick_link);
  }
}
