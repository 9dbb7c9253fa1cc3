/*
 * Base type for bindings of the cx_swipe_menu_delete layout, with no view fields or variables. Its
 * inflate and bind factories hand the layout id and the default DataBindingComponent to
 * ViewDataBinding, which creates the subclass instance that is returned.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

/** Binding of layout cx_swipe_menu_delete. */
public abstract class CxSwipeMenuDeleteBinding extends ViewDataBinding {
  protected CxSwipeMenuDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxSwipeMenuDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged to inflateInternal.
    return ViewDataBinding.<CxSwipeMenuDeleteBinding>inflateInternal(inflater, R.layout.cx_swipe_menu_delete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxSwipeMenuDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return ViewDataBinding.<CxSwipeMenuDeleteBinding>inflateInternal(inflater, R.layout.cx_swipe_menu_delete, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxSwipeMenuDeleteBinding bind(@NonNull View view) {
    // The cast to this type fails with ClassCastException if the binding for this layout id is of
    // some other type.
    return (CxSwipeMenuDeleteBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_swipe_menu_delete);
  }
}
