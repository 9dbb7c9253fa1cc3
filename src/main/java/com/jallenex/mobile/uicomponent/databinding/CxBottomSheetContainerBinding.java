/*
 * Binds the cx_bottom_sheet_container layout, a LinearLayout root holding an included header, a
 * CTA button, error, body and footer containers, a scroll view, dividers and a drag handle. bind
 * checks ids in a fixed order: header, cta, errorContainer, flContainer, footerContainer,
 * llBottomSheetBody, nsvContent, vCtaDivider, vHeaderDivider, vwHandle. The first one missing
 * aborts with a NullPointerException naming it. The included header gets its own
 * LayoutBottomSheetHeaderBinding, so a gap inside the header can fail before any later id here is
 * checked.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.R;

public final class CxBottomSheetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the included header layout, not a view. Its views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutBottomSheetHeaderBinding bottomSheetHeader;

  @NonNull
  public final CXCtaButton cta;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout llBottomSheetBody;

  /**
   * This always refers to the same LinearLayout as rootView, because bind assigns it from the
   * root.
   */
  @NonNull
  public final LinearLayout llCXBottomSheet;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final View vCtaDivider;

  @NonNull
  public final View vHeaderDivider;

  @NonNull
  public final View vwHandle;

  private CxBottomSheetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetHeaderBinding bottomSheetHeader, @NonNull CXCtaButton cta,
      @NonNull LinearLayout errorContainer, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout footerContainer, @NonNull LinearLayout llBottomSheetBody,
      @NonNull LinearLayout llCXBottomSheet, @NonNull NestedScrollView nsvContent,
      @NonNull View vCtaDivider, @NonNull View vHeaderDivider, @NonNull View vwHandle) {
    this.rootView = rootView;
    this.bottomSheetHeader = bottomSheetHeader;
    this.cta = cta;
    this.errorContainer = errorContainer;
    this.flContainer = flContainer;
    this.footerContainer = footerContainer;
    this.llBottomSheetBody = llBottomSheetBody;
    this.llCXBottomSheet = llCXBottomSheet;
    this.nsvContent = nsvContent;
    this.vCtaDivider = vCtaDivider;
    this.vHeaderDivider = vHeaderDivider;
    this.vwHandle = vwHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding afterwards guarantees that bind receives this
    // layout's own root; the parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.cx_bottom_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBottomSheetContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetHeader;
      // The include is first found as a plain View under the id given at the include site, so its
      // class is not checked here.
      View bottomSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeader == null) {
        break missingId;
      }
      // The header's bind looks up its own required children and throws its own
      // NullPointerException, which escapes before cta and the rest are checked.
      LayoutBottomSheetHeaderBinding binding_bottomSheetHeader = LayoutBottomSheetHeaderBinding.bind(bottomSheetHeader);

      id = R.id.cta;
      CXCtaButton cta = (CXCtaButton) ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.footerContainer;
      LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.llBottomSheetBody;
      LinearLayout llBottomSheetBody = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetBody == null) {
        break missingId;
      }

      // No lookup is made because the sheet container is the root view itself, so this step can
      // never fail.
      LinearLayout llCXBottomSheet = (LinearLayout) rootView;

      id = R.id.nsvContent;
      NestedScrollView nsvContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.vCtaDivider;
      View vCtaDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCtaDivider == null) {
        break missingId;
      }

      id = R.id.vHeaderDivider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      id = R.id.vwHandle;
      // The handle is the last required id. Only after it is found is the root cast to
      // LinearLayout when the binding is built.
      View vwHandle = ViewBindings.findChildViewById(rootView, id);
      if (vwHandle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, even
      // though the same cast also ran above for llCXBottomSheet.
      return new CxBottomSheetContainerBinding((LinearLayout) rootView, binding_bottomSheetHeader,
          cta, errorContainer, flContainer, footerContainer, llBottomSheetBody, llCXBottomSheet,
          nsvContent, vCtaDivider, vHeaderDivider, vwHandle);
    }
    // id names the first missing view in lookup order. For example, with both dividers absent,
    // only vCtaDivider is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
