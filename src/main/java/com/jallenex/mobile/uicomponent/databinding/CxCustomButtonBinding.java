/*
 * Holds the six views of the cx_custom_button layout as final fields. These are the container, the
 * title row with its text, a left and a right icon, and a Lottie animation view, each set once by
 * a subclass constructor. The static inflate and bind methods return the concrete binding for this
 * layout through ViewDataBinding and the default binding component.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

/** Binding of layout cx_custom_button. */
public abstract class CxCustomButtonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnContainer;

  @NonNull
  public final android.widget.TextView btnText;

  @NonNull
  public final android.widget.LinearLayout layoutCtaTitle;

  @NonNull
  public final android.widget.ImageView leftIcon;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieCtaAnimation;

  @NonNull
  public final android.widget.ImageView rightIcon;

  /**
   * The views must come in this exact order, which matches the field order; the subclass casts
   * each view before passing it in, so a wrong type fails there.
   */
  protected CxCustomButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout btnContainer,
      android.widget.TextView btnText,
      android.widget.LinearLayout layoutCtaTitle,
      android.widget.ImageView leftIcon,
      com.airbnb.lottie.LottieAnimationView lottieCtaAnimation,
      android.widget.ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.btnText = btnText;
    this.layoutCtaTitle = layoutCtaTitle;
    this.leftIcon = leftIcon;
    this.lottieCtaAnimation = lottieCtaAnimation;
    this.rightIcon = rightIcon;
  }

  @NonNull
  public static CxCustomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, the view's XML layout params are dropped; with attachToRoot true, the view
    // is also added to root.
    return ViewDataBinding.<CxCustomButtonBinding>inflateInternal(inflater, R.layout.cx_custom_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxCustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CxCustomButtonBinding>inflateInternal(inflater, R.layout.cx_custom_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxCustomButtonBinding bind(@NonNull View view) {
    // The binding is found by this layout id, so the view passed in should be the root of a
    // cx_custom_button inflation.
    return (CxCustomButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_custom_button);
  }
}
