/*
 * Abstract binding for the cx_group_field layout, holding twelve view references and a bindable
 * action listener. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.cx_group_field, filling in
 * DataBindingUtil's default component when the caller passes none. The subclass supplies the views
 * through the constructor and implements setActionListener.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXGroupField;
import com.jallenex.mobile.uicomponent.CustomEditText;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxGroupFieldBinding extends ViewDataBinding {

  /**
   * Written only by the subclass's setActionListener; getActionListener returns it unchanged, so
   * it is null until set.
   */
  @Bindable
  protected CXGroupField.ActionListener mActionListener;
  @NonNull
  public final CustomEditText cetInputNumber;
  @NonNull
  public final CustomTextView ctvCode;
  @NonNull
  public final CustomTextView ctvCodeTitle;
  @NonNull
  public final CustomTextView ctvHeader;
  @NonNull
  public final CustomTextView ctvInputNumberTitle;
  @NonNull
  public final CustomTextView ctvRemarkMessage;
  @NonNull
  public final ImageView ivInformationIcon;
  @NonNull
  public final ImageView ivNotifyIcon;
  @NonNull
  public final ImageView ivShowMore;
  @NonNull
  public final ConstraintLayout llIcon;
  @NonNull
  public final ConstraintLayout rlCode;
  @NonNull
  public final RelativeLayout rlInputNumber;

  /**
   * Views arrive in alphabetical order of field name, not slot order, so the subclass must pass
   * its array slots in this order; swapping two arguments of the same type would attach a field to
   * the wrong widget without any error.
   */
  public CxGroupFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText cetInputNumber, CustomTextView ctvCode, CustomTextView ctvCodeTitle,
      CustomTextView ctvHeader, CustomTextView ctvInputNumberTitle, CustomTextView ctvRemarkMessage,
      ImageView ivInformationIcon, ImageView ivNotifyIcon, ImageView ivShowMore,
      ConstraintLayout llIcon, ConstraintLayout rlCode, RelativeLayout rlInputNumber) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.cetInputNumber = cetInputNumber;
    this.ctvCode = ctvCode;
    this.ctvCodeTitle = ctvCodeTitle;
    this.ctvHeader = ctvHeader;
    this.ctvInputNumberTitle = ctvInputNumberTitle;
    this.ctvRemarkMessage = ctvRemarkMessage;
    this.ivInformationIcon = ivInformationIcon;
    this.ivNotifyIcon = ivNotifyIcon;
    this.ivShowMore = ivShowMore;
    this.llIcon = llIcon;
    this.rlCode = rlCode;
    this.rlInputNumber = rlInputNumber;
  }

  /**
   * The subclass implementation only stores the value and requests no rebind.
   */
  public abstract void setActionListener(@Nullable CXGroupField.ActionListener actionListener);

  @Nullable
  public CXGroupField.ActionListener getActionListener() {
    return mActionListener;
  }

  @NonNull
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null, and goes through the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cx_group_field into root and returns the binding created
    // for it, typed by the generic argument.
    return ViewDataBinding.<CxGroupFieldBinding>inflateInternal(inflater, R.layout.cx_group_field, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CxGroupFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached and takes no layout parameters
    // from a parent.
    return ViewDataBinding.<CxGroupFieldBinding>inflateInternal(inflater, R.layout.cx_group_field, null, false, component);
  }

  public static CxGroupFieldBinding bind(@NonNull View view) {
    // For a view that is already inflated, this uses the default component in the same way as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxGroupFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the cx_group_field layout ID so the binding for that layout is used for the view.
    return (CxGroupFieldBinding)bind(component, view, R.layout.cx_group_field);
  }
}
