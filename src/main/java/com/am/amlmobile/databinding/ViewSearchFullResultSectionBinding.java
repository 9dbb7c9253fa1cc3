/*
 * Wraps the full search result section layout and exposes only its section title TextView. It
 * declares no binding variables, so callers set the title text directly. The bind and inflate
 * overloads fill in the default component where it is omitted and pass the layout id to the base
 * class.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.am.R;

public abstract class ViewSearchFullResultSectionBinding extends ViewDataBinding {

  public final TextView tvSectionTitle;

  protected ViewSearchFullResultSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and assigned only here, so the field refers to the same TextView for the binding's
    // lifetime.
    this.tvSectionTitle = tvSectionTitle;
  }

  public static ViewSearchFullResultSectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewSearchFullResultSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchFullResultSectionBinding bind(View view, Object component) {
    return (ViewSearchFullResultSectionBinding)bind(component, view, R.layout.view_search_full_result_section);
  }

  @Deprecated
  public static ViewSearchFullResultSectionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ViewSearchFullResultSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_search_full_result_section, root, attachToRoot, component);
  }

  public static ViewSearchFullResultSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchFullResultSectionBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return (ViewSearchFullResultSectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_search_full_result_section, null, false, component);
  }
}
