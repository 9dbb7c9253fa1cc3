/*
 * Wraps one row of the profile picker sheet. bind looks up seven child views by id beneath the
 * root LinearLayout and keeps them as public fields. If any of them is missing, bind throws a
 * NullPointerException that names the missing id. The two inflate overloads inflate the row,
 * optionally add it to a parent, and then hand it to bind.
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

/**
 * A view binding for the R.layout.cx_profile_picker_sheet_item layout.
 */
public final class CxProfilePickerSheetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CustomTextView ctvHeader;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivDocType;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final LinearLayout llContent;

  private CxProfilePickerSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull CustomTextView ctvContent,
      @NonNull CustomTextView ctvHeader, @NonNull View headerDivider,
      @NonNull ImageView ivDocType, @NonNull ImageView ivSelected,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ctvContent = ctvContent;
    this.ctvHeader = ctvHeader;
    this.headerDivider = headerDivider;
    this.ivDocType = ivDocType;
    this.ivSelected = ivSelected;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxProfilePickerSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxProfilePickerSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the row itself. The row is then added to
    // the parent only when attachToParent is true; a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.cx_profile_picker_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxProfilePickerSheetItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores the id it is about to search for in id. A null result breaks out of
    // the labeled block, so the code after the block reports exactly the first id that was not
    // found.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ctvContent;
      // A view found under this id but of another type fails with a ClassCastException at the
      // cast, not with the missing-id error.
      CustomTextView ctvContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvContent == null) {
        break missingId;
      }

      id = R.id.ctvHeader;
      CustomTextView ctvHeader = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvHeader == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.ivDocType;
      ImageView ivDocType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDocType == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the root itself must be a
      // LinearLayout.
      return new CxProfilePickerSheetItemBinding((LinearLayout) rootView, bottomDivider,
          ctvContent, ctvHeader, headerDivider, ivDocType, ivSelected, llContent);
    }
    // getResourceName gives the full resource name, including package, type and entry, which makes
    // the failure message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
