/*
 * Wraps the cx_bottom_sheet_header_item layout, a LinearLayout root holding a CustomTextView and
 * an icon ImageView. inflate calls bind, and bind requires both children by id. The root is
 * exposed both as getRoot() and as parentView.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class CxBottomSheetHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView ctLeftRightView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as the root, assigned in bind from rootView rather than found by id.
   */
  @NonNull
  public final LinearLayout parentView;

  private CxBottomSheetHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView ctLeftRightView, @NonNull ImageView icon,
      @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.ctLeftRightView = ctLeftRightView;
    this.icon = icon;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBottomSheetHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBottomSheetHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to a non-null parent only after inflation, so the root passed to bind is
    // this item's LinearLayout.
    View root = inflater.inflate(R.layout.cx_bottom_sheet_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBottomSheetHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked before the icon, so when both are missing the exception names
      // ctLeftRightView.
      id = R.id.ctLeftRightView;
      CustomTextView ctLeftRightView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctLeftRightView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taking the root directly means parentView cannot be missing, but a root of another class
      // throws ClassCastException here.
      LinearLayout parentView = (LinearLayout) rootView;

      return new CxBottomSheetHeaderItemBinding((LinearLayout) rootView, ctLeftRightView, icon,
          parentView);
    }
    // id still holds whichever of the two lookups failed, and that resource's name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
