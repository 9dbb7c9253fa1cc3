/*
 * Wraps the progress steps layout, whose LinearLayout root is the only view exposed. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * pass it to bind. bind checks for null and casts, so callers work with getRoot() alone.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jallenex.mobile.uicomponent.R;

/**
 * A view binding for the R.layout.cx_progress_steps layout.
 */
public final class CxProgressStepsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CxProgressStepsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxProgressStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxProgressStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.cx_progress_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxProgressStepsBinding bind(@NonNull View rootView) {
    // A null root is rejected here by name, before the cast could fail with a less specific error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new CxProgressStepsBinding((LinearLayout) rootView);
  }
}
