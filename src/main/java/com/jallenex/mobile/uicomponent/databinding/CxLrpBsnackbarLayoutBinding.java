/*
 * View binding for cx_lrp_bsnackbar_layout, whose root is a StatusMessageLayout with no child
 * views bound by ID, so bind only checks the root and casts it.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageLayout;

public final class CxLrpBsnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusMessageLayout rootView;

  private CxLrpBsnackbarLayoutBinding(@NonNull StatusMessageLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StatusMessageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpBsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpBsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the StatusMessageLayout itself; it is added to the
    // parent below only when requested.
    View root = inflater.inflate(R.layout.cx_lrp_bsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CxLrpBsnackbarLayoutBinding bind(@Nullable View rootView) {
    // Despite the Nullable annotation, a null root is rejected with a NullPointerException whose
    // message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    return new CxLrpBsnackbarLayoutBinding((StatusMessageLayout) rootView);
  }
}
