/*
 * Binds the tips message layout, a ConstraintLayout root with one required CustomTextView named
 * content. The inflate overloads hand the new root to bind, which looks up content by ID and then
 * builds the binding with the root stored both as the ViewBinding root and as tipMessageParent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public final class TipsMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView content;

  @NonNull
  public final ConstraintLayout tipMessageParent;

  private TipsMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextView content, @NonNull ConstraintLayout tipMessageParent) {
    this.rootView = rootView;
    this.content = content;
    this.tipMessageParent = tipMessageParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false lets the inflater build layout params without
    // attaching; attaching happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.tips_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsMessageLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.content;
      CustomTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Unlike content, tipMessageParent is the root itself, cast rather than looked up, so it
      // cannot be missing; this line is reached only after content was found.
      ConstraintLayout tipMessageParent = (ConstraintLayout) rootView;

      return new TipsMessageLayoutBinding((ConstraintLayout) rootView, content, tipMessageParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
