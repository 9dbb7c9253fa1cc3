/*
 * View binding for cx_loading_block_layout, with a ConstraintLayout root, two CustomTextViews and
 * a LottieAnimationView. inflate always inflates detached and adds the root to the parent itself
 * when asked, then passes the root to bind. bind looks up each child by ID and throws with the
 * resource name of the first one that is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class CxLoadingBlockLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clLoadingLayout;

  @NonNull
  public final CustomTextView ctvLoadingContent;

  @NonNull
  public final CustomTextView ctvLoadingTitle;

  @NonNull
  public final LottieAnimationView lottieLoading;

  private CxLoadingBlockLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLoadingLayout, @NonNull CustomTextView ctvLoadingContent,
      @NonNull CustomTextView ctvLoadingTitle, @NonNull LottieAnimationView lottieLoading) {
    this.rootView = rootView;
    this.clLoadingLayout = clLoadingLayout;
    this.ctvLoadingContent = ctvLoadingContent;
    this.ctvLoadingTitle = ctvLoadingTitle;
    this.lottieLoading = lottieLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLoadingBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // requires; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.cx_loading_block_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CxLoadingBlockLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so after a break, id names the view that was
    // not found.
    missingId: {
      // The root is cast rather than looked up; a root of another type throws ClassCastException.
      ConstraintLayout clLoadingLayout = (ConstraintLayout) rootView;

      id = R.id.ctvLoadingContent;
      // findChildViewById searches the root's descendants for the ID and returns null if none
      // matches.
      CustomTextView ctvLoadingContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvLoadingContent == null) {
        break missingId;
      }

      id = R.id.ctvLoadingTitle;
      CustomTextView ctvLoadingTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvLoadingTitle == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      return new CxLoadingBlockLayoutBinding((ConstraintLayout) rootView, clLoadingLayout,
          ctvLoadingContent, ctvLoadingTitle, lottieLoading);
    }
    // For example, if lottieLoading is absent, id holds R.id.lottieLoading and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
