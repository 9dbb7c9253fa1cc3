/*
 * Declares the data binding for the activity_maintenance layout. It exposes the call-to-action
 * button and the body text view as final fields, plus a view model slot that a subclass fills
 * through setViewModel. Each no-component overload fetches DataBindingUtil's default component and
 * forwards to the matching deprecated overload. That overload hands the fixed layout id to
 * ViewDataBinding.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.amlmobile.R;
import com.am.amlmobile.appVersion.MaintenanceViewModel;
import com.jallenex.lsMobile.lsUicomponent.view.AmIconTextView;
import com.jallenex.mobile.uicomponent.CXCtaButton;

/**
 * Abstract binding of activity_maintenance as the maintenance screen binds it: the body text, whose
 * links the screen opens, the call-to-action button, and the screen's view model.
 * ActivityMaintenanceBinding, which the app's mapper builds for the layout, implements it.
 */
public abstract class MaintenanceBinding extends ViewDataBinding {
  @NonNull
  public final CXCtaButton cta;

  @NonNull
  public final AmIconTextView tvBody;

  /**
   * Stays null here until a subclass's setViewModel stores a model; getViewModel may return null.
   */
  protected MaintenanceViewModel mViewModel;

  protected MaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CXCtaButton cta, AmIconTextView tvBody) {
    // The two views are assigned after super, and both are final, so they are fixed for the
    // binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.cta = cta;
    this.tvBody = tvBody;
  }

  public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

  @Nullable
  public MaintenanceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, root, attachToRoot, component);
  }

  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means no layout params come from a container; the caller
    // adds the root view.
    return ViewDataBinding.<MaintenanceBinding>inflateInternal(inflater, R.layout.activity_maintenance, null, false, component);
  }

  public static MaintenanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view's layout is activity_maintenance.
    return (MaintenanceBinding)bind(component, view, R.layout.activity_maintenance);
  }
}
