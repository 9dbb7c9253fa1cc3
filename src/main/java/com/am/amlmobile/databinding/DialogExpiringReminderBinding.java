/*
 * Gives typed access to the views of the dialog_expiring_reminder layout and holds its two click
 * listeners. A concrete subclass receives the views already found in the layout, stores them in
 * the final fields, and implements the two abstract listener setters. The getters only read back
 * the protected fields those setters fill. Callers get an instance by inflating the layout through
 * an inflate overload or by wrapping an existing view with bind. Each short overload forwards to
 * its deprecated counterpart, passing the default binding component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.customwidgets.ArcBackgroundView;
import com.am.amlmobile.profile.view.AmIconTextView;

public abstract class DialogExpiringReminderBinding extends ViewDataBinding {
  /**
   * Views found in the inflated layout; each is assigned once in the constructor and is declared
   * non-null for the life of the binding.
   */
  @NonNull
  public final ArcBackgroundView arcView;

  @NonNull
  public final ImageView imIcon;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final AmIconTextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout yellowBackgroundView;

  /**
   * Both listener properties stay null until the matching subclass setter runs, so either getter
   * may return null.
   */
  @Bindable
  protected OnClickListener mOnBottomButtonClickListener;

  @Bindable
  protected OnClickListener mOnCloseClickListener;

  /**
   * The root view and local field count go straight to ViewDataBinding; the remaining arguments
   * are stored as given, with no checks.
   */
  protected DialogExpiringReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcBackgroundView arcView, ImageView imIcon, TextView tvButton, AmIconTextView tvDescription,
      TextView tvTitle, RelativeLayout yellowBackgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arcView = arcView;
    this.imIcon = imIcon;
    this.tvButton = tvButton;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.yellowBackgroundView = yellowBackgroundView;
  }

  /**
   * Implemented by the subclass, which is expected to fill mOnBottomButtonClickListener; null is
   * accepted.
   */
  public abstract void setOnBottomButtonClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnBottomButtonClickListener() {
    return mOnBottomButtonClickListener;
  }

  public abstract void setOnCloseClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  @NonNull
  public static DialogExpiringReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless one has been registered with
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogExpiringReminderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogExpiringReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root view is
    // not added to any view group.
    return ViewDataBinding.<DialogExpiringReminderBinding>inflateInternal(inflater, R.layout.dialog_expiring_reminder, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogExpiringReminderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root is only used for
    // layout parameters.
    return ViewDataBinding.<DialogExpiringReminderBinding>inflateInternal(inflater, R.layout.dialog_expiring_reminder, root, attachToRoot, component);
  }

  public static DialogExpiringReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogExpiringReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for the view belongs to dialog_expiring_reminder.
    return (DialogExpiringReminderBinding) bind(component, view, R.layout.dialog_expiring_reminder);
  }
}
