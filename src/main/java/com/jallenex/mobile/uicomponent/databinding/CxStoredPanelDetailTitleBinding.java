/*
 * Base binding for the stored panel detail title layout, with no view fields and no variables. The
 * static inflate and bind methods obtain a binding through the data binding library, always with
 * the default binding component. The constructor forwards its arguments to the base class
 * unchanged.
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

/** Binding of layout cx_stored_panel_detail_title. */
public abstract class CxStoredPanelDetailTitleBinding extends ViewDataBinding {
  /**
   * The observable field count goes straight to the base class.
   */
  protected CxStoredPanelDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Attaches the result to root only when attachToRoot is true.
    return ViewDataBinding.<CxStoredPanelDetailTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root view is detached.
    return ViewDataBinding.<CxStoredPanelDetailTitleBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelDetailTitleBinding bind(@NonNull View view) {
    // Expects the root view of this layout and casts the returned base binding to this type.
    return (CxStoredPanelDetailTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_detail_title);
  }
}
