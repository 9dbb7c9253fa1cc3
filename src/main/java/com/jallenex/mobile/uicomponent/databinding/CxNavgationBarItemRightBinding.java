/*
 * Binds a right-side navigation bar item: a LinearLayout root holding button text and an icon.
 * inflate builds it without attaching, adds it to parent on request, and calls bind. bind resolves
 * both children by id, reuses the root as parentView, and throws a NullPointerException naming the
 * first id it could not find.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class CxNavgationBarItemRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView buttonText;

  @NonNull
  public final ImageView icon;

  /**
   * Not a separate child: bind stores the root here, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout parentView;

  private CxNavgationBarItemRightBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView buttonText, @NonNull ImageView icon,
      @NonNull LinearLayout parentView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.icon = icon;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxNavgationBarItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxNavgationBarItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters while deferring insertion;
    // an attach request with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cx_navgation_bar_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNavgationBarItemRightBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: buttonText is checked first, so its id is the one reported
    // when both views are missing.
    missingId: {
      id = R.id.buttonText;
      CustomTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      LinearLayout parentView = (LinearLayout) rootView;

      return new CxNavgationBarItemRightBinding((LinearLayout) rootView, buttonText, icon,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
