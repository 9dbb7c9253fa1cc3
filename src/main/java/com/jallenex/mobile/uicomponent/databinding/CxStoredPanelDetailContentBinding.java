/*
 * Base binding for the stored panel detail content layout, which declares no views or variables.
 * Its static inflate and bind methods build a binding through the data binding library with the
 * default binding component. The protected constructor only forwards its arguments to the base
 * class.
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

/** Binding of layout cx_stored_panel_detail_content. */
public abstract class CxStoredPanelDetailContentBinding extends ViewDataBinding {
  /**
   * Subclasses pass their observable field count through unchanged.
   */
  protected CxStoredPanelDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view joins root only when attachToRoot is true.
    return ViewDataBinding.<CxStoredPanelDetailContentBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<CxStoredPanelDetailContentBinding>inflateInternal(inflater, R.layout.cx_stored_panel_detail_content, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelDetailContentBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the result is cast to this type.
    return (CxStoredPanelDetailContentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_detail_content);
  }
}
