/*
 * Base binding for the stored panel detail layout, with no view fields and no variables. The two
 * inflate overloads and bind create a binding through the data binding library, always with the
 * default binding component, and the constructor hands its arguments to the base class unchanged.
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

/** Binding of layout cx_stored_panel_detail_layout. */
public abstract class CxStoredPanelDetailLayoutBinding extends ViewDataBinding {
  /**
   * The observable field count passes straight to the base class.
   */
  protected CxStoredPanelDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The result is attached to root only if attachToRoot is true.
    return ViewDataBinding.<CxStoredPanelDetailLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<CxStoredPanelDetailLayoutBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelDetailLayoutBinding bind(@NonNull View view) {
    // Expects the root view of this layout and casts the base result to this type.
    return (CxStoredPanelDetailLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_detail_layout);
  }
}
