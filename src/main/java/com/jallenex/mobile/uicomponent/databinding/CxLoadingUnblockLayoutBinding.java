/*
 * View binding for cx_loading_unblock_layout, with a RelativeLayout root and one
 * LottieAnimationView. inflate inflates detached, adds the root to the parent when asked, and
 * passes it to bind. bind finds the animation view by ID and throws with its resource name if it
 * is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.R;

public final class CxLoadingUnblockLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private CxLoadingUnblockLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLoadingUnblockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLoadingUnblockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind, and the parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.cx_loading_unblock_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CxLoadingUnblockLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any break means lottieLoading was not found.
    missingId: {
      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CxLoadingUnblockLayoutBinding((RelativeLayout) rootView, lottieLoading);
    }
    // id holds R.id.lottieLoading, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
