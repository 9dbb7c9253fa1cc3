/*
 * Declares the typed view fields of the remark panel layout: the title, content, icon, scrolling
 * holder and top and bottom shadow views. It also declares the static factories that inflate
 * cx_remark_panel or bind an existing view to it. A subclass locates the views and passes them to
 * the protected constructor, where each final field is set once. The event listener sits in a
 * protected bindable field that the abstract setter fills and the getter reads. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxRemarkPanelBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvRemarkPanelContent;

  @NonNull
  public final CustomTextView ctvRemarkPanelTitle;

  @NonNull
  public final ImageView ivRemarkPanelIcon;

  @NonNull
  public final LinearLayout llTextContentHolder;

  @NonNull
  public final RelativeLayout rlRemarkPanel;

  @NonNull
  public final ScrollView svRemarkPanelContent;

  @NonNull
  public final View vRemarkPanelBottomShadow;

  @NonNull
  public final View vRemarkPanelTopShadow;

  @Bindable
  protected CXRemarkPanel.RemarkPanelEventListener mRemarkPanelEventListener;

  /**
   * The views arrive already resolved, and each final field is assigned once here.
   * _localFieldCount is the number of observable fields the binding watches, and the shown
   * subclass passes 0.
   */
  protected CxRemarkPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvRemarkPanelContent, CustomTextView ctvRemarkPanelTitle,
      ImageView ivRemarkPanelIcon, LinearLayout llTextContentHolder,
      RelativeLayout rlRemarkPanel, ScrollView svRemarkPanelContent,
      View vRemarkPanelBottomShadow, View vRemarkPanelTopShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvRemarkPanelContent = ctvRemarkPanelContent;
    this.ctvRemarkPanelTitle = ctvRemarkPanelTitle;
    this.ivRemarkPanelIcon = ivRemarkPanelIcon;
    this.llTextContentHolder = llTextContentHolder;
    this.rlRemarkPanel = rlRemarkPanel;
    this.svRemarkPanelContent = svRemarkPanelContent;
    this.vRemarkPanelBottomShadow = vRemarkPanelBottomShadow;
    this.vRemarkPanelTopShadow = vRemarkPanelTopShadow;
  }

  /**
   * The shown implementation stores the listener and does nothing more.
   */
  public abstract void setRemarkPanelEventListener(
      @Nullable CXRemarkPanel.RemarkPanelEventListener remarkPanelEventListener);

  @Nullable
  public CXRemarkPanel.RemarkPanelEventListener getRemarkPanelEventListener() {
    // Returns null until a listener has been set.
    return mRemarkPanelEventListener;
  }

  @NonNull
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. When it is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cx_remark_panel and returns the binding the library builds for it.
    return ViewDataBinding.<CxRemarkPanelBinding>inflateInternal(inflater, R.layout.cx_remark_panel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxRemarkPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.<CxRemarkPanelBinding>inflateInternal(inflater, R.layout.cx_remark_panel, null, false, component);
  }

  public static CxRemarkPanelBinding bind(@NonNull View view) {
    // For a view already inflated from cx_remark_panel, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxRemarkPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by layout id, and the result is cast to this type.
    return (CxRemarkPanelBinding)bind(component, view, R.layout.cx_remark_panel);
  }
}
