/*
 * Wraps a status-message view tree and exposes its loading animation, icon and HTML-capable text
 * as typed fields. bind looks up each child by id and fails at once, naming the first child it
 * cannot find. inflate fills a caller-supplied parent and binds against that parent, so the
 * binding's root is the parent itself rather than a new view.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.jallenex.mobile.uicomponent.HtmlLinkTextView;
import com.jallenex.mobile.uicomponent.R;

public final class CxLrpStatusMessageTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView loadingIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final HtmlLinkTextView messageText;

  private CxLrpStatusMessageTopBinding(@NonNull View rootView,
      @NonNull LottieAnimationView loadingIcon, @NonNull ImageView messageIcon,
      @NonNull HtmlLinkTextView messageText) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpStatusMessageTopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id, so the
    // exception below names the first missing child in lookup order: loading icon, then message
    // icon, then text.
    missingId: {
      id = R.id.loadingIcon;
      LottieAnimationView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      HtmlLinkTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new CxLrpStatusMessageTopBinding(rootView, loadingIcon, messageIcon, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CxLrpStatusMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate adds the inflated views straight
    // into it, and that same parent becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.cx_lrp_status_message_top, parent);
    return bind(parent);
  }
}
