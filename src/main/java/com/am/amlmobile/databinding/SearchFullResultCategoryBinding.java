/*
 * Binds the view_search_full_result_category layout, exposing only its RecyclerView and declaring
 * no bindable variables. Callers obtain it through inflate, which creates and binds new views, or
 * through bind, which wraps a view already inflated from the layout. They then configure
 * rvCategory themselves. All factory overloads end in ViewDataBinding with the same layout id, and
 * the shorter ones fill in the default component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.am.R;

public abstract class SearchFullResultCategoryBinding extends ViewDataBinding {
  /**
   * Stored once at construction and never reassigned here, so the binding keeps pointing at the
   * same list view.
   */
  @NonNull
  public final RecyclerView rvCategory;

  protected SearchFullResultCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCategory = rvCategory;
  }

  @NonNull
  public static SearchFullResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchFullResultCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchFullResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFullResultCategoryBinding>inflateInternal(inflater, R.layout.view_search_full_result_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SearchFullResultCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchFullResultCategoryBinding>inflateInternal(inflater, R.layout.view_search_full_result_category, null, false, component);
  }

  public static SearchFullResultCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchFullResultCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from this same layout.
    return (SearchFullResultCategoryBinding)bind(component, view, R.layout.view_search_full_result_category);
  }
}
