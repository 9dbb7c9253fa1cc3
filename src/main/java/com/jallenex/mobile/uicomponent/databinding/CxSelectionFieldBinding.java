/*
 * Declares the typed view fields of the selection field layout and the static factories that
 * inflate cx_selection_field or bind an existing view to it. The fields cover the header, title,
 * content, remark and notify-message texts, four icons, the layout containers and a bottom Space.
 * A subclass finds all fourteen views and passes them to the protected constructor, where each
 * final field is set once. Two click listeners, one for the info icon and one for the whole field,
 * sit in protected bindable fields. Abstract setters fill these fields and plain getters read
 * them. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.R;

public abstract class CxSelectionFieldBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView ctvCxSelectionFieldContent;

  @NonNull
  public final CustomTextView ctvCxSelectionFieldNotifyMessage;

  @NonNull
  public final CustomTextView ctvCxSelectionFieldRemark;

  @NonNull
  public final CustomTextView ctvCxSelectionFieldTitle;

  @NonNull
  public final CustomTextView ctvHeader;

  @NonNull
  public final ImageView ivCxSelectionFieldCrossMarkIcon;

  @NonNull
  public final ImageView ivCxSelectionFieldInfoIcon;

  @NonNull
  public final ImageView ivCxSelectionFieldNotifyIcon;

  @NonNull
  public final ImageView ivCxSelectionFieldShowMoreIcon;

  @NonNull
  public final LinearLayout llCxImageFiled;

  @NonNull
  public final LinearLayout llCxSelectionFieldInputArea;

  @NonNull
  public final RelativeLayout rlCxSelectionField;

  @NonNull
  public final RelativeLayout rlIconContainer;

  @NonNull
  public final Space selectionFieldBottomSpace;

  @Bindable
  protected CXSelectionField.OnInfoIconClickListener mOnInfoIconClickListener;

  /**
   * Kept apart from the info-icon listener, so a tap on the field and a tap on the info icon can
   * go to different handlers.
   */
  @Bindable
  protected CXSelectionField.OnSelectionFieldOnClickListener mOnSelectionFieldClickListener;

  /**
   * The fourteen views must be passed in this exact order, because each one goes to the final
   * field of the same position. _localFieldCount is the number of observable fields the binding
   * watches.
   */
  protected CxSelectionFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView ctvCxSelectionFieldContent,
      CustomTextView ctvCxSelectionFieldNotifyMessage,
      CustomTextView ctvCxSelectionFieldRemark, CustomTextView ctvCxSelectionFieldTitle,
      CustomTextView ctvHeader, ImageView ivCxSelectionFieldCrossMarkIcon,
      ImageView ivCxSelectionFieldInfoIcon, ImageView ivCxSelectionFieldNotifyIcon,
      ImageView ivCxSelectionFieldShowMoreIcon, LinearLayout llCxImageFiled,
      LinearLayout llCxSelectionFieldInputArea, RelativeLayout rlCxSelectionField,
      RelativeLayout rlIconContainer, Space selectionFieldBottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvCxSelectionFieldContent = ctvCxSelectionFieldContent;
    this.ctvCxSelectionFieldNotifyMessage = ctvCxSelectionFieldNotifyMessage;
    this.ctvCxSelectionFieldRemark = ctvCxSelectionFieldRemark;
    this.ctvCxSelectionFieldTitle = ctvCxSelectionFieldTitle;
    this.ctvHeader = ctvHeader;
    this.ivCxSelectionFieldCrossMarkIcon = ivCxSelectionFieldCrossMarkIcon;
    this.ivCxSelectionFieldInfoIcon = ivCxSelectionFieldInfoIcon;
    this.ivCxSelectionFieldNotifyIcon = ivCxSelectionFieldNotifyIcon;
    this.ivCxSelectionFieldShowMoreIcon = ivCxSelectionFieldShowMoreIcon;
    this.llCxImageFiled = llCxImageFiled;
    this.llCxSelectionFieldInputArea = llCxSelectionFieldInputArea;
    this.rlCxSelectionField = rlCxSelectionField;
    this.rlIconContainer = rlIconContainer;
    this.selectionFieldBottomSpace = selectionFieldBottomSpace;
  }

  /**
   * The subclass decides how a new info-icon listener is applied to the views.
   */
  public abstract void setOnInfoIconClickListener(
      @Nullable CXSelectionField.OnInfoIconClickListener onInfoIconClickListener);

  @Nullable
  public CXSelectionField.OnInfoIconClickListener getOnInfoIconClickListener() {
    // Returns null until a listener has been set.
    return mOnInfoIconClickListener;
  }

  /**
   * The subclass decides how a new field click listener is applied.
   */
  public abstract void setOnSelectionFieldClickListener(
      @Nullable CXSelectionField.OnSelectionFieldOnClickListener onSelectionFieldClickListener);

  @Nullable
  public CXSelectionField.OnSelectionFieldOnClickListener getOnSelectionFieldClickListener() {
    // Returns null until a listener has been set.
    return mOnSelectionFieldClickListener;
  }

  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the new view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned view is unattached and has no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates cx_selection_field under the given component and returns the
    // binding built for it.
    return ViewDataBinding.<CxSelectionFieldBinding>inflateInternal(inflater, R.layout.cx_selection_field, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CxSelectionFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.<CxSelectionFieldBinding>inflateInternal(inflater, R.layout.cx_selection_field, null, false, component);
  }

  public static CxSelectionFieldBinding bind(@NonNull View view) {
    // For a view already inflated from cx_selection_field, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CxSelectionFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from the layout id, and the cast narrows it to this type.
    return (CxSelectionFieldBinding)bind(component, view, R.layout.cx_selection_field);
  }
}
