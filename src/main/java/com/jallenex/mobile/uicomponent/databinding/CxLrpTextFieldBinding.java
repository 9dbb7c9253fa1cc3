/*
 * Holds typed references to a text-field view tree: a TextInputLayout, its edit text, and an error
 * row with an icon and a message. inflate creates the tree without attaching it, optionally adds
 * it to a parent, then hands it to bind, which resolves each child by id. A missing child ends in
 * a NullPointerException naming that id. The root must be a LinearLayout, and it also serves as
 * the container field.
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

import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;
import com.google.android.material.textfield.TextInputLayout;

public final class CxLrpTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText cetLrpTextField;

  @NonNull
  public final CustomTextView ctvErrorMessage;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final LinearLayout llErrorMessage;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout llLrpTextFieldContainer;

  @NonNull
  public final LinearLayout llTextInputLayoutContainer;

  @NonNull
  public final TextInputLayout lrpTextInputLayout;

  private CxLrpTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText cetLrpTextField, @NonNull CustomTextView ctvErrorMessage,
      @NonNull ImageView ivErrorIcon, @NonNull LinearLayout llErrorMessage,
      @NonNull LinearLayout llLrpTextFieldContainer,
      @NonNull LinearLayout llTextInputLayoutContainer, @NonNull TextInputLayout lrpTextInputLayout) {
    this.rootView = rootView;
    this.cetLrpTextField = cetLrpTextField;
    this.ctvErrorMessage = ctvErrorMessage;
    this.ivErrorIcon = ivErrorIcon;
    this.llErrorMessage = llErrorMessage;
    this.llLrpTextFieldContainer = llLrpTextFieldContainer;
    this.llTextInputLayoutContainer = llTextInputLayoutContainer;
    this.lrpTextInputLayout = lrpTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLrpTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the view is added with
   * parent.addView. Inflating with attach false first still lets a non-null parent supply layout
   * parameters for the new root.
   */
  @NonNull
  public static CxLrpTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_lrp_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLrpTextFieldBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out here with id set to the failing id, skipping the
    // constructor. Lookups run in field order, so if both error views are absent the exception
    // reports the id of ctvErrorMessage.
    missingId: {
      id = R.id.cetLrpTextField;
      CustomEditText cetLrpTextField = ViewBindings.findChildViewById(rootView, id);
      if (cetLrpTextField == null) {
        break missingId;
      }

      id = R.id.ctvErrorMessage;
      CustomTextView ctvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ctvErrorMessage == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.llErrorMessage;
      LinearLayout llErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (llErrorMessage == null) {
        break missingId;
      }

      // The cast runs before the remaining two lookups, so a root that is not a LinearLayout fails
      // with ClassCastException even if later ids are also missing.
      LinearLayout llLrpTextFieldContainer = (LinearLayout) rootView;

      id = R.id.llTextInputLayoutContainer;
      LinearLayout llTextInputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTextInputLayoutContainer == null) {
        break missingId;
      }

      id = R.id.lrpTextInputLayout;
      TextInputLayout lrpTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lrpTextInputLayout == null) {
        break missingId;
      }

      return new CxLrpTextFieldBinding((LinearLayout) rootView, cetLrpTextField, ctvErrorMessage,
          ivErrorIcon, llErrorMessage, llLrpTextFieldContainer, llTextInputLayoutContainer,
          lrpTextInputLayout);
    }
    // Reached only from a break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
