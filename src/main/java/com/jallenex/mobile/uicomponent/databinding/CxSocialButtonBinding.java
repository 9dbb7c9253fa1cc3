/*
 * Declares the views of the cx_social_button layout: a background container, a title row, left and
 * right icons, a text, a Lottie animation view and a placeholder view. Also declares the static
 * methods that inflate or bind that layout. No bindable variables are declared, so callers set
 * view state directly through these final fields. Every inflate overload ends in inflateInternal
 * with cx_social_button, using DataBindingUtil's default component when none is given, and bind
 * casts the binding found for an existing view.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxSocialButtonBinding extends ViewDataBinding {
  /**
   * Also the root of the layout: the implementation passes its root slot here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnBackground;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final LinearLayout layoutCtaTitle;

  @NonNull
  public final ImageView leftIcon;

  /**
   * A view from the Lottie library; the binding only holds the reference and starts no animation.
   */
  @NonNull
  public final LottieAnimationView lottieCtaAnimation;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final ImageView rightIcon;

  /**
   * The fields are final, so each one points at the same view for the binding's whole life.
   */
  protected CxSocialButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout btnBackground, TextView btnText,
      LinearLayout layoutCtaTitle, ImageView leftIcon, LottieAnimationView lottieCtaAnimation,
      View placeHolder, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackground = btnBackground;
    this.btnText = btnText;
    this.layoutCtaTitle = layoutCtaTitle;
    this.leftIcon = leftIcon;
    this.lottieCtaAnimation = lottieCtaAnimation;
    this.placeHolder = placeHolder;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the view returned is unattached and has no parent layout
    // parameters.
    return (CxSocialButtonBinding)inflateInternal(inflater, R.layout.cx_social_button, null, false, bindingComponent);
  }

  @Deprecated

  @NonNull
  public static CxSocialButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (CxSocialButtonBinding)inflateInternal(inflater, R.layout.cx_social_button, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CxSocialButtonBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated

  @NonNull
  public static CxSocialButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must come from cx_social_button; for another layout the result is not this binding
    // type and the cast fails.
    return (CxSocialButtonBinding)bind(bindingComponent, view, R.layout.cx_social_button);
  }
}
