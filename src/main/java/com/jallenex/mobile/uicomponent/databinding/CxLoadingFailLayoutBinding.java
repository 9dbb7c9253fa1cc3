/*
 * View binding for cx_loading_fail_layout: a ConstraintLayout root holding a CXCtaButton, two
 * CustomTextViews, an ImageView and two Guidelines. inflate inflates detached, adds the root to
 * the parent only when asked, and then calls bind. bind resolves the six children in a fixed order
 * and throws with the resource name of the first ID it cannot find.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class CxLoadingFailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CXCtaButton loadingBtn;

  @NonNull
  public final CustomTextView loadingDescriptionTv;

  @NonNull
  public final Guideline loadingGuideLeft;

  @NonNull
  public final Guideline loadingGuideRight;

  @NonNull
  public final ImageView loadingIconIv;

  @NonNull
  public final CustomTextView loadingTitleTv;

  private CxLoadingFailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CXCtaButton loadingBtn, @NonNull CustomTextView loadingDescriptionTv,
      @NonNull Guideline loadingGuideLeft, @NonNull Guideline loadingGuideRight,
      @NonNull ImageView loadingIconIv, @NonNull CustomTextView loadingTitleTv) {
    this.rootView = rootView;
    this.loadingBtn = loadingBtn;
    this.loadingDescriptionTv = loadingDescriptionTv;
    this.loadingGuideLeft = loadingGuideLeft;
    this.loadingGuideRight = loadingGuideRight;
    this.loadingIconIv = loadingIconIv;
    this.loadingTitleTv = loadingTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false, so the root is returned with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLoadingFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself for bind, while the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.cx_loading_fail_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static CxLoadingFailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several views are missing, only the first one
    // reached, starting with loading_btn, is reported.
    missingId: {
      id = R.id.loading_btn;
      // A view with this ID but of another type throws ClassCastException here rather than taking
      // the missing-ID path.
      CXCtaButton loadingBtn = (CXCtaButton) ViewBindings.findChildViewById(rootView, id);
      if (loadingBtn == null) {
        break missingId;
      }

      id = R.id.loading_description_tv;
      CustomTextView loadingDescriptionTv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingDescriptionTv == null) {
        break missingId;
      }

      id = R.id.loading_guide_left;
      // Guidelines are looked up like any other child, so they must also exist in the layout or
      // bind fails.
      Guideline loadingGuideLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideLeft == null) {
        break missingId;
      }

      id = R.id.loading_guide_right;
      Guideline loadingGuideRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideRight == null) {
        break missingId;
      }

      id = R.id.loading_icon_iv;
      ImageView loadingIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIconIv == null) {
        break missingId;
      }

      id = R.id.loading_title_tv;
      CustomTextView loadingTitleTv = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleTv == null) {
        break missingId;
      }

      // The root is cast only after all six children are found.
      return new CxLoadingFailLayoutBinding((ConstraintLayout) rootView, loadingBtn,
          loadingDescriptionTv, loadingGuideLeft, loadingGuideRight, loadingIconIv, loadingTitleTv);
    }
    // id still holds the last ID tried, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
