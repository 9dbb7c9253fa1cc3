/*
 * Binds a left-side navigation bar item made of button text and an icon inside a LinearLayout
 * root. inflate creates the view unattached, optionally adds it to parent, then calls bind. bind
 * finds the two children by id, fails with the missing id's resource name, and reuses the root as
 * parentView.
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

public final class CxNavgationBarItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView buttonText;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as the root returned by getRoot; bind fills it with the cast root, not
   * with a lookup.
   */
  @NonNull
  public final LinearLayout parentView;

  private CxNavgationBarItemLeftBinding(@NonNull LinearLayout rootView,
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
  public static CxNavgationBarItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxNavgationBarItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_navgation_bar_item_left, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNavgationBarItemLeftBinding bind(@NonNull View rootView) {
    int id;
    // Button text is looked up before the icon, so when both are absent the exception names the
    // button text id.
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

      // Casting here means a root that is not a LinearLayout throws ClassCastException only after
      // both children were found.
      LinearLayout parentView = (LinearLayout) rootView;

      return new CxNavgationBarItemLeftBinding((LinearLayout) rootView, buttonText, icon,
          parentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
