/*
 * Wraps the profile picker sheet layout, whose root LinearLayout is also the profile list
 * container. bind stores the same view as both getRoot() and llProfileList, so rows added to the
 * list go straight into the root. inflate never lets the inflater attach the view and adds it to
 * the parent itself only when asked.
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
 * A view binding for the R.layout.cx_profile_picker_sheet layout.
 */
public final class CxProfilePickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProfileList;

  private CxProfilePickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProfileList) {
    this.rootView = rootView;
    this.llProfileList = llProfileList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxProfilePickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxProfilePickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout params, and it makes
    // inflate return the layout root that bind expects. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.cx_profile_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxProfilePickerSheetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast to LinearLayout twice and passed as both fields; a root of any other type
    // fails with a ClassCastException.
    LinearLayout llProfileList = (LinearLayout) rootView;
    return new CxProfilePickerSheetBinding((LinearLayout) rootView, llProfileList);
  }
}
