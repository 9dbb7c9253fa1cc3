/*
 * Declares the binding for view_search_tag_item, which has no bindable variables and a single view
 * reference, the tvTag TextView. Instances are created through the static inflate factories or
 * attached to an existing root with bind. The short forms supply DataBindingUtil's default
 * component.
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

public abstract class ViewSearchTagItemBinding extends ViewDataBinding {
  /**
   * Final and non-null, assigned once by the constructor from the inflated layout.
   */
  @NonNull
  public final TextView tvTag;

  protected ViewSearchTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static ViewSearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchTagItemBinding>inflateInternal(inflater, R.layout.view_search_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent.
    return ViewDataBinding.<ViewSearchTagItemBinding>inflateInternal(inflater, R.layout.view_search_tag_item, null, false, component);
  }

  @NonNull
  public static ViewSearchTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_search_tag_item layout for the cast to hold.
    return (ViewSearchTagItemBinding)bind(component, view, R.layout.view_search_tag_item);
  }
}
