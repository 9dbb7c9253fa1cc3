/*
 * Declares the binding for layout_title_shadow_header. It has a back ImageButton and a title
 * TextView as fixed view references, and a back click listener and a title string as bindable
 * variables. The setters are abstract and supplied by a subclass, and the getters return the last
 * stored value or null. Static inflate and bind factories create the binding or attach it to a
 * view.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class LayoutTitleShadowHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDetailBack;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Both variables start null. Nothing in this class copies them onto btnDetailBack or
   * tvDetailTitle.
   */
  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  @Bindable
  protected String mTitle;

  /**
   * The view references are assigned once here and stay final afterwards.
   */
  protected LayoutTitleShadowHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDetailBack, TextView tvDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetailBack = btnDetailBack;
    this.tvDetailTitle = tvDetailTitle;
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutTitleShadowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleShadowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated header is added to root. When it is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<LayoutTitleShadowHeaderBinding>inflateInternal(inflater, R.layout.layout_title_shadow_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleShadowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleShadowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and no attachment.
    return ViewDataBinding.<LayoutTitleShadowHeaderBinding>inflateInternal(inflater, R.layout.layout_title_shadow_header, null, false, component);
  }

  @NonNull
  public static LayoutTitleShadowHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleShadowHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root for the cast to hold.
    return (LayoutTitleShadowHeaderBinding)bind(component, view, R.layout.layout_title_shadow_header);
  }
}
