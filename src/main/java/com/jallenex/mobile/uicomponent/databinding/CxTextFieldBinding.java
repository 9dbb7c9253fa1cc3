/*
 * Declares the views and the one listener variable of the cx_text_field layout. A subclass hands
 * all ten views to the constructor once, after which they stay fixed in final fields. The listener
 * sits in mTextFieldEventListener, is read through getTextFieldEventListener and is written by the
 * subclass's setTextFieldEventListener. Static inflate and bind factories build the binding
 * through ViewDataBinding with the default DataBindingComponent.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

/** Binding of layout cx_text_field. */
public abstract class CxTextFieldBinding extends ViewDataBinding {
  @Bindable
  protected com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener mTextFieldEventListener;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomEditText cetCxTextInputFieldEditText;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldNotifyMessage;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldRemark;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldTitle;

  @NonNull
  public final com.jallenex.mobile.uicomponent.CustomTextView ctvHeader;

  @NonNull
  public final android.widget.ImageView ivCxTextInputFieldInfoIcon;

  @NonNull
  public final android.widget.ImageView ivCxTextInputFieldNotifyIcon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llCxTextInputFieldInputArea;

  @NonNull
  public final android.widget.RelativeLayout rlCxTextInputField;

  @NonNull
  public final android.widget.Space textInputFieldBottomSpace;

  /**
   * Views are passed by position and five of them are CustomTextView, so swapping two of those
   * arguments would still compile yet wire a field to the wrong view.
   */
  protected CxTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.jallenex.mobile.uicomponent.CustomEditText cetCxTextInputFieldEditText,
      com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldNotifyMessage,
      com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldRemark,
      com.jallenex.mobile.uicomponent.CustomTextView ctvCxTextInputFieldTitle,
      com.jallenex.mobile.uicomponent.CustomTextView ctvHeader,
      android.widget.ImageView ivCxTextInputFieldInfoIcon,
      android.widget.ImageView ivCxTextInputFieldNotifyIcon,
      androidx.constraintlayout.widget.ConstraintLayout llCxTextInputFieldInputArea,
      android.widget.RelativeLayout rlCxTextInputField,
      android.widget.Space textInputFieldBottomSpace) {
    // _localFieldCount is handed to ViewDataBinding unchanged; the view fields are assigned only
    // after the super constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCxTextInputFieldEditText = cetCxTextInputFieldEditText;
    this.ctvCxTextInputFieldNotifyMessage = ctvCxTextInputFieldNotifyMessage;
    this.ctvCxTextInputFieldRemark = ctvCxTextInputFieldRemark;
    this.ctvCxTextInputFieldTitle = ctvCxTextInputFieldTitle;
    this.ctvHeader = ctvHeader;
    this.ivCxTextInputFieldInfoIcon = ivCxTextInputFieldInfoIcon;
    this.ivCxTextInputFieldNotifyIcon = ivCxTextInputFieldNotifyIcon;
    this.llCxTextInputFieldInputArea = llCxTextInputFieldInputArea;
    this.rlCxTextInputField = rlCxTextInputField;
    this.textInputFieldBottomSpace = textInputFieldBottomSpace;
  }

  /**
   * Left to the subclass; CxTextFieldBindingImpl only stores the listener in
   * mTextFieldEventListener.
   */
  public abstract void setTextFieldEventListener(@Nullable com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener textFieldEventListener);

  @Nullable
  public com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener getTextFieldEventListener() {
    // Returns the listener last set, or null if none has been set or null was set.
    return mTextFieldEventListener;
  }

  @NonNull
  public static CxTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root also supplies layout parameters for the inflated view even when attachToRoot
    // is false.
    return ViewDataBinding.<CxTextFieldBinding>inflateInternal(inflater, R.layout.cx_text_field, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root.
    return ViewDataBinding.<CxTextFieldBinding>inflateInternal(inflater, R.layout.cx_text_field, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxTextFieldBinding bind(@NonNull View view) {
    // The cast assumes the binding made for this layout id is a CxTextFieldBinding; any other type
    // throws ClassCastException.
    return (CxTextFieldBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_text_field);
  }
}
