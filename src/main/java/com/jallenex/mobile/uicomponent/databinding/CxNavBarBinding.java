/*
 * Gives typed access to a navigation bar: left and right LinearLayout areas plus a title icon and
 * title text. inflate builds the tree detached, optionally adds it to parent, and passes it to
 * bind. bind resolves the four children by id and casts the root to LinearLayout. The first child
 * not found stops the lookup and surfaces as a NullPointerException carrying its resource name.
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

public final class CxNavBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout leftArea;

  @NonNull
  public final LinearLayout rightArea;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final CustomTextView titleText;

  private CxNavBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout leftArea,
      @NonNull LinearLayout rightArea, @NonNull ImageView titleIcon,
      @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.leftArea = leftArea;
    this.rightArea = rightArea;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null; with attach false the parent only
   * informs the root's layout parameters.
   */
  @NonNull
  public static CxNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxNavBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run left area, right area, title icon, then title text. A null result breaks out
    // with id still set, so if both title views are absent only title_icon is reported.
    missingId: {
      id = R.id.leftArea;
      LinearLayout leftArea = ViewBindings.findChildViewById(rootView, id);
      if (leftArea == null) {
        break missingId;
      }

      id = R.id.rightArea;
      LinearLayout rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast is reached only after all four children are found, so a missing id is reported
      // before a wrong root type.
      return new CxNavBarBinding((LinearLayout) rootView, leftArea, rightArea, titleIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
