/*
 * Holds the grid list and title views of the view_search_explore layout and hands them out after
 * inflation or binding. The overloads without a component supply DataBindingUtil's default
 * component. They then delegate to the ones that take it, and those call ViewDataBinding with this
 * layout's id. The result is returned as this type, ready for the caller to fill.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

/**
 * View references for view_search_explore. There are no bindable variables, so no setters exist.
 * Callers fill rvGrid and tvTitle directly.
 */
public abstract class ViewSearchExploreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGrid;

  @NonNull
  public final TextView tvTitle;

  /**
   * rvGrid and tvTitle must be passed in this order.
   */
  protected ViewSearchExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGrid, TextView tvTitle) {
    // The local field count goes to the base class. rvGrid and tvTitle are then fixed for the life
    // of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGrid = rvGrid;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewSearchExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks view_search_explore, while root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_explore, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewSearchExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view unattached, so the caller must place
    // getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_search_explore, null, false, component);
  }

  @NonNull
  public static ViewSearchExploreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSearchExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here, and the cast narrows the base binding to this type.
    return (ViewSearchExploreBinding)bind(component, view, R.layout.view_search_explore);
  }
}
