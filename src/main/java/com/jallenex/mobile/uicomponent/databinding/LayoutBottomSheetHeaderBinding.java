/*
 * Binds the bottom-sheet header layout layout_bottom_sheet_header by plain view lookup. The layout
 * has a title text, a title icon and two LinearLayout groups for left and right items, under a
 * LinearLayout root. The inflate methods create the layout and pass its root to bind. bind finds
 * each required child by id in order and either returns a binding holding all four or throws,
 * naming the first one that is absent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class LayoutBottomSheetHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CustomTextView ctvTitleText;

  public final ImageView ivTitleIcon;

  public final LinearLayout leftItemsGroup;

  public final LinearLayout rightItemsGroup;

  private LayoutBottomSheetHeaderBinding(LinearLayout rootView,
      CustomTextView ctvTitleText, ImageView ivTitleIcon,
      LinearLayout leftItemsGroup, LinearLayout rightItemsGroup) {
    this.rootView = rootView;
    this.ctvTitleText = ctvTitleText;
    this.ivTitleIcon = ivTitleIcon;
    this.leftItemsGroup = leftItemsGroup;
    this.rightItemsGroup = rightItemsGroup;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBottomSheetHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBottomSheetHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the view is added to it below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBottomSheetHeaderBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before each search, so a break leaves it on the missing view; for example, a
    // layout without rightItemsGroup fails after the other three lookups succeed, and the message
    // names rightItemsGroup.
    missingId: {
      id = R.id.ctvTitleText;
      CustomTextView ctvTitleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvTitleText == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.leftItemsGroup;
      LinearLayout leftItemsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftItemsGroup == null) {
        break missingId;
      }

      id = R.id.rightItemsGroup;
      LinearLayout rightItemsGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightItemsGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new LayoutBottomSheetHeaderBinding((LinearLayout) rootView, ctvTitleText, ivTitleIcon,
          leftItemsGroup, rightItemsGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
