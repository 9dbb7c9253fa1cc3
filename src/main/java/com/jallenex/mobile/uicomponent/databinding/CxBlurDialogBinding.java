/*
 * Gives typed access to the eleven views of the cx_blur_dialog layout, with a RelativeLayout at
 * the root. Both inflate overloads end in bind, which looks up each required child id in a fixed
 * order. The first id that is not found sends control out of the labelled block, and the method
 * throws a NullPointerException naming that resource. When every lookup succeeds, the private
 * constructor receives all the views, so each public field is non-null and is assigned only once.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.BaseCxBlurView;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomLinearLayout;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class CxBlurDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseCxBlurView blurView;

  @NonNull
  public final CustomTextView ctvContent;

  @NonNull
  public final CXCtaButton ctvPrimaryBtn;

  @NonNull
  public final CXCtaButton ctvSecondaryBtn;

  @NonNull
  public final CustomTextView ctvSecondaryContent;

  @NonNull
  public final TextView ctvStandaloneLink;

  @NonNull
  public final CustomTextView ctvTitle;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomLinearLayout layDialog;

  @NonNull
  public final ScrollView svContent;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private CxBlurDialogBinding(@NonNull RelativeLayout rootView, @NonNull BaseCxBlurView blurView,
      @NonNull CustomTextView ctvContent, @NonNull CXCtaButton ctvPrimaryBtn,
      @NonNull CXCtaButton ctvSecondaryBtn, @NonNull CustomTextView ctvSecondaryContent,
      @NonNull TextView ctvStandaloneLink, @NonNull CustomTextView ctvTitle,
      @NonNull View dividerLine, @NonNull CustomLinearLayout layDialog,
      @NonNull ScrollView svContent) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ctvContent = ctvContent;
    this.ctvPrimaryBtn = ctvPrimaryBtn;
    this.ctvSecondaryBtn = ctvSecondaryBtn;
    this.ctvSecondaryContent = ctvSecondaryContent;
    this.ctvStandaloneLink = ctvStandaloneLink;
    this.ctvTitle = ctvTitle;
    this.dividerLine = dividerLine;
    this.layDialog = layDialog;
    this.svContent = svContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxBlurDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxBlurDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added to the parent afterwards.
    // This way bind always receives the layout's own root rather than the parent, while the parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.cx_blur_dialog, parent, false);
    if (attachToParent) {
      // The parent is nullable, yet it is dereferenced here, so callers that pass true must also
      // pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxBlurDialogBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the error path after the block can name exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.blurView;
      // findChildViewById searches the descendants of rootView. If the id sits on a view of a
      // different class, the cast throws ClassCastException rather than reporting a missing view.
      BaseCxBlurView blurView = (BaseCxBlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.ctvContent;
      CustomTextView ctvContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvContent == null) {
        break missingId;
      }

      id = R.id.ctvPrimaryBtn;
      CXCtaButton ctvPrimaryBtn = (CXCtaButton) ViewBindings.findChildViewById(rootView, id);
      if (ctvPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.ctvSecondaryBtn;
      CXCtaButton ctvSecondaryBtn = (CXCtaButton) ViewBindings.findChildViewById(rootView, id);
      if (ctvSecondaryBtn == null) {
        break missingId;
      }

      id = R.id.ctvSecondaryContent;
      CustomTextView ctvSecondaryContent = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvSecondaryContent == null) {
        break missingId;
      }

      id = R.id.ctvStandaloneLink;
      TextView ctvStandaloneLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvStandaloneLink == null) {
        break missingId;
      }

      id = R.id.ctvTitle;
      CustomTextView ctvTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvTitle == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      // The cast is left out because the divider may be a view of any class.
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.layDialog;
      CustomLinearLayout layDialog = (CustomLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // The root cast runs only after all ten lookups succeed, so a non-RelativeLayout root fails
      // here with ClassCastException.
      return new CxBlurDialogBinding((RelativeLayout) rootView, blurView, ctvContent, ctvPrimaryBtn,
          ctvSecondaryBtn, ctvSecondaryContent, ctvStandaloneLink, ctvTitle, dividerLine, layDialog,
          svContent);
    }
    // getResourceName returns a name of the form package:id/entry. For example, a missing title
    // gives a message ending in id/ctvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with an exception instead of a null return, so callers always
    // get a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
