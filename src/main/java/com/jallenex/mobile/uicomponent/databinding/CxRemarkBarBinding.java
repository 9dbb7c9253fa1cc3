/*
 * Declares the typed view fields of the remark bar layout and the static entry points that inflate
 * or bind it. A subclass receives the views already located and passes them to the constructor,
 * where each final field is set once. The callback lives in a protected field that only the
 * subclass setter fills, and the getter returns it. Every inflate and bind overload ends in the
 * library's internal routines with R.layout.cx_remark_bar. An overload without a component
 * argument uses the default component from DataBindingUtil.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.CxRemarkBar;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxRemarkBarBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CustomTextView ctvRemarkMessage;

  @NonNull
  public final ImageView ivRemarkIcon;

  @NonNull
  public final ConstraintLayout llRemarkBar;

  @NonNull
  public final LinearLayout llRemarkBarView;

  @NonNull
  public final LottieAnimationView lottieRemarkLoading;

  @NonNull
  public final View shadowView;

  @NonNull
  public final CustomTextView tvRemarkButton;

  @Bindable
  protected CxRemarkBar.CxRemarkBarCallback mRemarkBarCallback;

  /**
   * _localFieldCount is the number of observable fields the binding may watch, and the shown
   * subclass passes 0. Every view must already be resolved, because the fields are final.
   */
  protected CxRemarkBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CustomTextView ctvRemarkMessage, ImageView ivRemarkIcon,
      ConstraintLayout llRemarkBar, LinearLayout llRemarkBarView,
      LottieAnimationView lottieRemarkLoading, View shadowView, CustomTextView tvRemarkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.ctvRemarkMessage = ctvRemarkMessage;
    this.ivRemarkIcon = ivRemarkIcon;
    this.llRemarkBar = llRemarkBar;
    this.llRemarkBarView = llRemarkBarView;
    this.lottieRemarkLoading = lottieRemarkLoading;
    this.shadowView = shadowView;
    this.tvRemarkButton = tvRemarkButton;
  }

  /**
   * The shown implementation only stores the callback and does not refresh any view.
   */
  public abstract void setRemarkBarCallback(
      @Nullable CxRemarkBar.CxRemarkBarCallback remarkBarCallback);

  @Nullable
  public CxRemarkBar.CxRemarkBarCallback getRemarkBarCallback() {
    // Returns null until a callback has been set.
    return mRemarkBarCallback;
  }

  @NonNull
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is left
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cx_remark_bar under the given component and returns the binding
    // built for it.
    return ViewDataBinding.<CxRemarkBarBinding>inflateInternal(inflater, R.layout.cx_remark_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxRemarkBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.<CxRemarkBarBinding>inflateInternal(inflater, R.layout.cx_remark_bar, null, false, component);
  }

  public static CxRemarkBarBinding bind(@NonNull View view) {
    // For a view already inflated from cx_remark_bar. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxRemarkBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and the result is cast to this type.
    return (CxRemarkBarBinding)bind(component, view, R.layout.cx_remark_bar);
  }
}
