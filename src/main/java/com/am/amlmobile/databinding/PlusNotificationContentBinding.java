/*
 * Gives typed access to the views of the dialog_plus_notification_content layout: a card
 * background, a logo, a title row, a container, and the content, date and title texts. It declares
 * no bindable variables, so callers fill these views directly. Each static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, using the default
 * component when none is given.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class PlusNotificationContentBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * The seven views are passed in by a subclass after it has located them, and they are kept in
   * final public fields.
   */
  protected PlusNotificationContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvBg, ImageView ivLogo, LinearLayout llTitle, RelativeLayout rlContainer,
      TextView tvContent, TextView tvDate, TextView tvTitle) {
    // _localFieldCount is passed through to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBg = cvBg;
    this.ivLogo = ivLogo;
    this.llTitle = llTitle;
    this.rlContainer = rlContainer;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PlusNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlusNotificationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog content is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlusNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _component) {
    // With attachToRoot true the view is added to root; with false, root only supplies the layout
    // params.
    return ViewDataBinding.<PlusNotificationContentBinding>inflateInternal(inflater, R.layout.dialog_plus_notification_content, root, attachToRoot, _component);
  }

  @NonNull
  @Deprecated
  public static PlusNotificationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _component) {
    // A null parent and false for attachToRoot give a detached view.
    return ViewDataBinding.<PlusNotificationContentBinding>inflateInternal(inflater, R.layout.dialog_plus_notification_content, null, false, _component);
  }

  public static PlusNotificationContentBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlusNotificationContentBinding bind(@NonNull View view, @Nullable Object _component) {
    // The cast holds only for a view inflated from dialog_plus_notification_content.
    return (PlusNotificationContentBinding)bind(_component, view, R.layout.dialog_plus_notification_content);
  }
}
