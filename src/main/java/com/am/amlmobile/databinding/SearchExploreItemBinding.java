/*
 * Typed access to the two views of the view_search_explore_item layout, a background image and a
 * title text, with no layout variables to set. Callers inflate or bind a view and then fill the
 * views directly through the final fields.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class SearchExploreItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two located views. _localFieldCount goes to the base class.
   */
  protected SearchExploreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SearchExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the overload that takes a component, using the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchExploreItemBinding>inflateInternal(inflater, R.layout.view_search_explore_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither attaches nor takes layout parameters from a parent.
    return ViewDataBinding.<SearchExploreItemBinding>inflateInternal(inflater, R.layout.view_search_explore_item, null, false, component);
  }

  public static SearchExploreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchExploreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must belong to view_search_explore_item.
    return (SearchExploreItemBinding)bind(component, view, R.layout.view_search_explore_item);
  }
}
