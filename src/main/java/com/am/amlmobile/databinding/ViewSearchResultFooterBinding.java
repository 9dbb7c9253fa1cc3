/*
 * Holds a single TextView, tvTitle, from layout view_search_result_footer and has no variables,
 * setters or listeners. Instances come from the static inflate methods, which create the layout,
 * or from bind on an already inflated view, each path reaching ViewDataBinding with a binding
 * component.
 */
package com.am.amlmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchResultFooterBinding extends ViewDataBinding {
  public final TextView tvTitle;

  /**
   * With no variables, the only work here is forwarding the root and field count and keeping
   * tvTitle.
   */
  protected ViewSearchResultFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the footer to root; false uses root only for layout parameters.
   */
  public static ViewSearchResultFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static ViewSearchResultFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultFooterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewSearchResultFooterBinding>inflateInternal(inflater, com.am.R.layout.view_search_result_footer, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewSearchResultFooterBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ViewSearchResultFooterBinding>inflateInternal(inflater, com.am.R.layout.view_search_result_footer, null, false, component);
  }

  /**
   * Binds an existing footer view with the default binding component.
   */
  public static ViewSearchResultFooterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultFooterBinding bind(View view,
      Object component) {
    // The view must be the root of view_search_result_footer for the cast to this type to hold.
    return (ViewSearchResultFooterBinding)bind(component, view, com.am.R.layout.view_search_result_footer);
  }
}
