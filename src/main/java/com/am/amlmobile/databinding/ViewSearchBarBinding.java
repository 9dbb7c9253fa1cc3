/*
 * Gives typed access to the three views of the view_search_bar layout, once it has been inflated
 * or bound. Each overload without a component argument fills in DataBindingUtil's default
 * component. It then hands off to the overload that takes one, which calls into ViewDataBinding
 * with this layout's id. The caller gets back the binding as this type, with no variables to set
 * before use.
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
import com.google.android.material.textfield.TextInputEditText;

/**
 * Exposes the keyword field, clear icon and cancel text from view_search_bar and holds no bindable
 * variables. Callers wire behaviour straight onto these views.
 */
public abstract class ViewSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etKeyword;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final TextView tvCancel;

  protected ViewSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etKeyword, ImageView ivClearText, TextView tvCancel) {
    // The base class gets the local field count. The three views are then stored once in final
    // fields and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivClearText = ivClearText;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so the default component is supplied in one place
    // only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view stays detached until the caller
    // adds getRoot() to a parent itself.
    return ViewDataBinding.<ViewSearchBarBinding>inflateInternal(inflater, R.layout.view_search_bar, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchBarBinding>inflateInternal(inflater, R.layout.view_search_bar, root, attachToRoot, component);
  }

  /**
   * The view must be the root of view_search_bar, or the cast to this type fails.
   */
  public static ViewSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here. The layout id tells the base bind which layout's views to map,
    // and its ViewDataBinding result is narrowed to this type.
    return (ViewSearchBarBinding)bind(component, view, R.layout.view_search_bar);
  }
}
