/*
 * Binds a layout whose root is itself a StatusMessageLayout and has no child views to look up, so
 * the binding carries only that root. inflate creates the view unattached, adds it to parent when
 * asked, and passes it to bind.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageLayout;

public final class CxLrpTsnackbarLayoutBinding implements ViewBinding {
  @NonNull
  private final StatusMessageLayout rootView;

  private CxLrpTsnackbarLayoutBinding(@NonNull StatusMessageLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public StatusMessageLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpTsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLrpTsnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_lrp_tsnackbar_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpTsnackbarLayoutBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would otherwise touch rootView; the cast below
    // throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CxLrpTsnackbarLayoutBinding((StatusMessageLayout) rootView);
  }
}
