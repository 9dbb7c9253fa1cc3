/*
 * Binds the progress-step item layout item_cx_progress_steps by plain view lookup, with no
 * variables or observers. The inflate methods create the layout and pass its root to bind. bind
 * looks up the five required children by id in a fixed order. It either returns a binding holding
 * all five or throws if any is absent, and the root itself must be a LinearLayout.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallenex.mobile.uicomponent.R;

public final class ItemCxProgressStepsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView ivLeft;

  public final AppCompatImageView ivRight;

  public final ConstraintLayout liTabItemContainer;

  public final TextView tvProgressText;

  public final View vSelector;

  private ItemCxProgressStepsBinding(LinearLayout rootView,
      AppCompatImageView ivLeft, AppCompatImageView ivRight,
      ConstraintLayout liTabItemContainer, TextView tvProgressText,
      View vSelector) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.liTabItemContainer = liTabItemContainer;
    this.tvProgressText = tvProgressText;
    this.vSelector = vSelector;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCxProgressStepsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  public static ItemCxProgressStepsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params without adding the view; it is
    // added below only on request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cx_progress_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCxProgressStepsBinding bind(View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the first absent
    // view; for example, if ivRight is missing, the error names ivRight and later views are never
    // searched.
    missingId: {
      id = R.id.ivLeft;
      AppCompatImageView ivLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.liTabItemContainer;
      ConstraintLayout liTabItemContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liTabItemContainer == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.vSelector;
      View vSelector = ViewBindings.findChildViewById(rootView, id);
      if (vSelector == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException.
      return new ItemCxProgressStepsBinding((LinearLayout) rootView, ivLeft, ivRight,
          liTabItemContainer, tvProgressText, vSelector);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
