/*
 * Binds the status bar layout to typed fields: a RelativeLayout root holding back, title, alert,
 * animated ring and sign-in views plus a header divider. The inflate overloads inflate the layout
 * and pass the root to bind, which resolves every required child by ID in a fixed order before
 * building the binding. Construction happens only through bind, so an instance always has every
 * field non-null; if any child is absent, bind throws instead of returning.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerComponent;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivBack;

  /**
   * Despite its prefix, the view found under this ID is assigned to a LottieAnimationView, so a
   * plain image there fails in bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivRing;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final CustomTextView tvSignIn;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final View vHeaderDivider;

  private StatusBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerComponent, @NonNull ImageView ivAlert,
      @NonNull ImageView ivBack, @NonNull LottieAnimationView ivRing, @NonNull ImageView ivTitle,
      @NonNull RelativeLayout rlNotification, @NonNull CustomTextView tvSignIn,
      @NonNull CustomTextView tvTitle, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.headerComponent = headerComponent;
    this.ivAlert = ivAlert;
    this.ivBack = ivBack;
    this.ivRing = ivRing;
    this.ivTitle = ivTitle;
    this.rlNotification = rlNotification;
    this.tvSignIn = tvSignIn;
    this.tvTitle = tvTitle;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same attach pattern as the other bindings: parent supplies layout params, and the view is
    // added to it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // The root itself serves as headerComponent, so this field and getRoot return one object; it
      // is never searched for by ID.
      RelativeLayout headerComponent = (RelativeLayout) rootView;

      // id is overwritten before each lookup so that, on a break, it names exactly the child that
      // was missing; lookups run in this order, so with both ivAlert and tvTitle absent only
      // ivAlert is reported.
      id = R.id.ivAlert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivRing;
      LottieAnimationView ivRing = ViewBindings.findChildViewById(rootView, id);
      if (ivRing == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      CustomTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vHeaderDivider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      return new StatusBarBinding((RelativeLayout) rootView, headerComponent, ivAlert, ivBack,
          ivRing, ivTitle, rlNotification, tvSignIn, tvTitle, vHeaderDivider);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, giving a
    // readable message through rootView's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
