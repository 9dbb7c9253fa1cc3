/*
 * View-binding holder for the in-app browser screen: a header with title, close icon and divider,
 * a progress bar and a CXWebView, all under a LinearLayout root. inflate always inflates detached,
 * adds the root to the parent itself when asked, and passes the view to bind. bind looks up each
 * required child by id in a fixed order and builds the holder only when all six are found. The
 * first missing view ends the search and is reported by its resource name.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.CXWebView;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityCxWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout browserHeader;

  @NonNull
  public final LinearProgressIndicator browserProgressBar;

  @NonNull
  public final CustomTextView ctvBrowserTitle;

  @NonNull
  public final CXWebView cxWebView;

  @NonNull
  public final ImageView ivBrowserClose;

  @NonNull
  public final View vHeaderDivider;

  private ActivityCxWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout browserHeader,
      @NonNull LinearProgressIndicator browserProgressBar, @NonNull CustomTextView ctvBrowserTitle,
      @NonNull CXWebView cxWebView, @NonNull ImageView ivBrowserClose,
      @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.browserHeader = browserHeader;
    this.browserProgressBar = browserProgressBar;
    this.ctvBrowserTitle = ctvBrowserTitle;
    this.cxWebView = cxWebView;
    this.ivBrowserClose = ivBrowserClose;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCxWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCxWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false keeps the
    // root detached until the step below.
    View root = inflater.inflate(R.layout.activity_cx_web_view, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCxWebViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labelled block to the exception below and skips the
    // remaining lookups.
    missingId: {
      id = R.id.browserHeader;
      ConstraintLayout browserHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (browserHeader == null) {
        break missingId;
      }

      id = R.id.browserProgressBar;
      LinearProgressIndicator browserProgressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (browserProgressBar == null) {
        break missingId;
      }

      id = R.id.ctvBrowserTitle;
      CustomTextView ctvBrowserTitle = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (ctvBrowserTitle == null) {
        break missingId;
      }

      id = R.id.cxWebView;
      CXWebView cxWebView = (CXWebView) ViewBindings.findChildViewById(rootView, id);
      if (cxWebView == null) {
        break missingId;
      }

      id = R.id.ivBrowserClose;
      ImageView ivBrowserClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrowserClose == null) {
        break missingId;
      }

      id = R.id.vHeaderDivider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new ActivityCxWebViewBinding((LinearLayout) rootView, browserHeader,
          browserProgressBar, ctvBrowserTitle, cxWebView, ivBrowserClose, vHeaderDivider);
    }
    // Turns the numeric id into its resource name, in the form package:id/name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a fully populated binding or this exception, never a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
