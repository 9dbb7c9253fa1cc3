/*
 * Wraps the cx_bottom_sheet_background layout, a RelativeLayout root holding one BaseCxBlurView.
 * inflate adds the root to the parent by hand when asked and then calls bind. bind requires the
 * blurView child and throws a NullPointerException naming the id if it is absent.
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

import com.jallenex.mobile.uicomponent.BaseCxBlurView;
import com.jallenex.mobile.uicomponent.R;

public final class CxBottomSheetBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCxBlurView blurView;

  private CxBottomSheetBackgroundBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseCxBlurView blurView) {
    this.rootView = rootView;
    this.blurView = blurView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBottomSheetBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so bind gets the layout root and not the parent; a non-null parent
    // is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.cx_bottom_sheet_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBottomSheetBackgroundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blurView;
      // The search covers the descendants of rootView. A view with this id but another class makes
      // the cast throw ClassCastException.
      BaseCxBlurView blurView = (BaseCxBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even though the
      // blur view was found.
      return new CxBottomSheetBackgroundBinding((RelativeLayout) rootView, blurView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
