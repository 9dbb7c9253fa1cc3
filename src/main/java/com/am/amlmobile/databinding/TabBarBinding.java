/*
 * Binds the activity_tab_bar layout, not one named after the class, keeping an
 * AMBottomNavigationView and a LandingContainerLayout reference and one bindable
 * ActivityViewModel. The static factories create the instance through ViewDataBinding. The view
 * model is set through an abstract setter implemented by a concrete subclass and read back by the
 * getter, null until set. The same ActivityViewModel type is also a variable of
 * FragmentShopLandingBinding, so one instance can be given to both bindings.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;
import com.am.amlmobile.navigation.viewmodel.ActivityViewModel;
import com.am.amlmobile.navigation.views.LandingContainerLayout;
import com.am.amlmobile.view.ambottomnavigationview.AMBottomNavigationView;

public abstract class TabBarBinding extends ViewDataBinding {
  @NonNull
  public final AMBottomNavigationView amBottomNavigationView;

  @NonNull
  public final LandingContainerLayout contentLayout;

  /**
   * The only bindable variable, written through setViewModel.
   */
  @Bindable
  protected ActivityViewModel mViewModel;

  /**
   * Stores both views once and forwards _localFieldCount to ViewDataBinding.
   */
  protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AMBottomNavigationView amBottomNavigationView, LandingContainerLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amBottomNavigationView = amBottomNavigationView;
    this.contentLayout = contentLayout;
  }

  public abstract void setViewModel(@Nullable ActivityViewModel viewModel);

  @Nullable
  public ActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, possibly null, is passed to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory in this class targets R.layout.activity_tab_bar, so that is the layout to
    // edit.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the caller must attach the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_bar, null, false, component);
  }

  public static TabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_tab_bar hierarchy for this cast to hold.
    return (TabBarBinding) ViewDataBinding.bind(component, view, R.layout.activity_tab_bar);
  }
}
