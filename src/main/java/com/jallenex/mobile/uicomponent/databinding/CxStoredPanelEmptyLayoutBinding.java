/*
 * Base binding for the stored panel empty layout, declaring no view fields and no variables. The
 * inflate overloads and bind produce a binding through the data binding library with the default
 * binding component. The protected constructor just forwards its arguments.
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

/** Binding of layout cx_stored_panel_empty_layout. */
public abstract class CxStoredPanelEmptyLayoutBinding extends ViewDataBinding {
  /**
   * Passes the observable field count through to the base class.
   */
  protected CxStoredPanelEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The inflated view joins root only if attachToRoot is true.
    return ViewDataBinding.<CxStoredPanelEmptyLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_empty_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<CxStoredPanelEmptyLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_empty_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelEmptyLayoutBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the result is cast to this type.
    return (CxStoredPanelEmptyLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_empty_layout);
  }
}
