/*
 * View-binding holder for the action sheet container, whose LinearLayout root doubles as the
 * bottom sheet view and holds a FrameLayout content area and a handle view. inflate creates the
 * layout detached, adds it to the parent when asked, then calls bind. bind looks up the two
 * children in order and throws NullPointerException naming the first one not found.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.R;

public final class CxActionSheetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Same object as rootView, since the root of this layout is the bottom sheet itself.
   */
  @NonNull
  public final LinearLayout llCXBottomSheet;

  @NonNull
  public final View vwHandle;

  private CxActionSheetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llCXBottomSheet,
      @NonNull View vwHandle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llCXBottomSheet = llCXBottomSheet;
    this.vwHandle = vwHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxActionSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxActionSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching happens below; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.cx_action_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxActionSheetContainerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here to the exception, with id still naming the missing view.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Needs no lookup because the root itself is used, so this one can never be the missing
      // view.
      LinearLayout llCXBottomSheet = (LinearLayout) rootView;

      id = R.id.vwHandle;
      View vwHandle = ViewBindings.findChildViewById(rootView, id);
      if (vwHandle == null) {
        break missingId;
      }

      return new CxActionSheetContainerBinding((LinearLayout) rootView, flContainer,
          llCXBottomSheet, vwHandle);
    }
    // Reached only after a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
