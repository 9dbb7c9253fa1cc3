/*
 * Wraps the cx_blur_view_layout layout by finding one required ImageView, blurBackGround, under a
 * ConstraintLayout root. The root itself is exposed twice, through getRoot() and through
 * clCustomRoot. Inflation goes through bind just as it does for the other bindings here.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.R;

public final class CxBlurViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurBackGround;

  @NonNull
  public final ConstraintLayout clCustomRoot;

  private CxBlurViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blurBackGround, @NonNull ConstraintLayout clCustomRoot) {
    this.rootView = rootView;
    this.blurBackGround = blurBackGround;
    this.clCustomRoot = clCustomRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBlurViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root afterwards keeps the returned root as
    // the layout's own ConstraintLayout, which bind then casts.
    View root = inflater.inflate(R.layout.cx_blur_view_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBlurViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurBackGround;
      ImageView blurBackGround = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blurBackGround == null) {
        break missingId;
      }

      // This is the root itself rather than a lookup, so it can never be missing, and clCustomRoot
      // is the same object that getRoot returns.
      ConstraintLayout clCustomRoot = (ConstraintLayout) rootView;

      return new CxBlurViewLayoutBinding((ConstraintLayout) rootView, blurBackGround,
          clCustomRoot);
    }
    // At this point id can only be blurBackGround, since that is the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
