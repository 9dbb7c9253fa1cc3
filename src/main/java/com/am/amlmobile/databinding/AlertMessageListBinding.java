/*
 * Binds the alert-message list screen layout, holding its content FrameLayout and an included
 * header exposed as its own BackTitleHeaderBinding. It carries a back-click listener and an
 * AlertMessagesViewModel through abstract setters with plain getters. The constructor links the
 * header binding to this one, so the nested header belongs to this binding rather than standing
 * alone. The inflate and bind overloads all reach ViewDataBinding with the
 * activity_alert_message_list layout id.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.alertmessages.viewmodel.AlertMessagesViewModel;

public abstract class AlertMessageListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flActivityContent;

  /**
   * The header is a binding object for the included layout, not a plain view, and its own views
   * are reached through it.
   */
  @NonNull
  public final BackTitleHeaderBinding header;

  @Bindable
  protected View.OnClickListener mOnBackClickListener;

  @Bindable
  protected AlertMessagesViewModel mViewModel;

  protected AlertMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flActivityContent, BackTitleHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flActivityContent = flActivityContent;
    this.header = header;
    // Must follow the assignment above, since it registers the stored header binding. It marks
    // this binding as the header's container, so the header's pending updates are handled through
    // this one.
    this.setContainedBinding(this.header);
  }

  public abstract void setOnBackClickListener(@Nullable View.OnClickListener onBackClickListener);

  @Nullable
  public View.OnClickListener getOnBackClickListener() {
    return mOnBackClickListener;
  }

  public abstract void setViewModel(@Nullable AlertMessagesViewModel viewModel);

  @Nullable
  public AlertMessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AlertMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertMessageListBinding>inflateInternal(inflater, R.layout.activity_alert_message_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AlertMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertMessageListBinding>inflateInternal(inflater, R.layout.activity_alert_message_list, null, false, component);
  }

  public static AlertMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertMessageListBinding)bind(component, view, R.layout.activity_alert_message_list);
  }
}
