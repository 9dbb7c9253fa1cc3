/*
 * Binds the view_search_result_section layout and exposes its three text views: count, more and
 * title. There are no bindable properties, so callers write to these views directly. Instances
 * come from the inflate overloads or from bind on an existing view. Each overload without a
 * component argument supplies the default component and calls its deprecated counterpart.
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

import com.am.R;

public abstract class ViewSearchResultSectionBinding extends ViewDataBinding {
  /**
   * Each text view is final, declared non-null, and set once in the constructor.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Hands the first three arguments to ViewDataBinding and stores the three text views in field
   * order.
   */
  protected ViewSearchResultSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCount, TextView tvMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the section view detached.
    return ViewDataBinding.<ViewSearchResultSectionBinding>inflateInternal(inflater, R.layout.view_search_result_section, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the section is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewSearchResultSectionBinding>inflateInternal(inflater, R.layout.view_search_result_section, root, attachToRoot, component);
  }

  public static ViewSearchResultSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's binding having been created for view_search_result_section.
    return (ViewSearchResultSectionBinding) bind(component, view, R.layout.view_search_result_section);
  }
}
