/*
 * Binds the layout_tab_bar layout and exposes its navigationLayout container. There are no
 * bindable properties or setters, so a binding from inflate or bind is ready to use as soon as it
 * is returned. The short overloads add DataBindingUtil's default component and delegate to the
 * deprecated forms.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class LayoutTabBarBinding extends ViewDataBinding {
  /**
   * Final and declared non-null; assigned once from the constructor argument.
   */
  @NonNull
  public final LinearLayout navigationLayout;

  /**
   * Forwards the component, root and field count to ViewDataBinding and keeps the container as
   * passed.
   */
  protected LayoutTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout navigationLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationLayout = navigationLayout;
  }

  @NonNull
  public static LayoutTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component used here is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tab bar root is not attached to any view group.
    return ViewDataBinding.<LayoutTabBarBinding>inflateInternal(inflater, R.layout.layout_tab_bar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; with true the tab bar is added to root.
    return ViewDataBinding.<LayoutTabBarBinding>inflateInternal(inflater, R.layout.layout_tab_bar, root, attachToRoot, component);
  }

  public static LayoutTabBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_tab_bar.
    return (LayoutTabBarBinding) bind(component, view, R.layout.layout_tab_bar);
  }
}
