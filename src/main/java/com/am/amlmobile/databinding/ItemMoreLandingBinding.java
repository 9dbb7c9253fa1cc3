/*
 * Declares the binding for item_more_landing with four bindable variables: an icon Drawable, a
 * Boolean underline flag, a name string and a click listener. The setters are abstract and
 * supplied by a subclass, and the getters return the stored value. Instances come from the static
 * inflate or bind factories, all of which resolve to inflateInternal or bind with
 * R.layout.item_more_landing.
 */
package com.am.amlmobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class ItemMoreLandingBinding extends ViewDataBinding {
  @Bindable
  protected Drawable mIconSrc;

  /**
   * This is a boxed Boolean, so it has three states: true, false, and null before it is set.
   */
  @Bindable
  protected Boolean mIsShowUnderline;

  @Bindable
  protected String mName;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Holds no view references, so callers can reach only the root through getRoot.
   */
  protected ItemMoreLandingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIconSrc(@Nullable Drawable iconSrc);

  @Nullable
  public Drawable getIconSrc() {
    return mIconSrc;
  }

  public abstract void setIsShowUnderline(@Nullable Boolean isShowUnderline);

  @Nullable
  public Boolean getIsShowUnderline() {
    return mIsShowUnderline;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ItemMoreLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoreLandingBinding>inflateInternal(inflater, R.layout.item_more_landing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoreLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters until it is added.
    return ViewDataBinding.<ItemMoreLandingBinding>inflateInternal(inflater, R.layout.item_more_landing, null, false, component);
  }

  @NonNull
  public static ItemMoreLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMoreLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_more_landing layout for the cast to hold.
    return (ItemMoreLandingBinding)bind(component, view, R.layout.item_more_landing);
  }
}
