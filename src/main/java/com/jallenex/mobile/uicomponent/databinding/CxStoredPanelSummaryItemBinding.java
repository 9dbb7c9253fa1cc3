/*
 * Base binding for the stored panel summary item layout, declaring no child view fields and no
 * variables. The static inflate and bind methods create a binding through the data binding library
 * with the default binding component. The constructor only forwards its arguments to the base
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

/** Binding of layout cx_stored_panel_summary_item. */
public abstract class CxStoredPanelSummaryItemBinding extends ViewDataBinding {
  /**
   * Subclasses pass their observable field count through unchanged.
   */
  protected CxStoredPanelSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CxStoredPanelSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the inflated view to root only if attachToRoot is true.
    return ViewDataBinding.<CxStoredPanelSummaryItemBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CxStoredPanelSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller must attach the returned root view.
    return ViewDataBinding.<CxStoredPanelSummaryItemBinding>inflateInternal(inflater, R.layout.cx_stored_panel_summary_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CxStoredPanelSummaryItemBinding bind(@NonNull View view) {
    // Expects the root view of this layout and casts the base class result to this type.
    return (CxStoredPanelSummaryItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cx_stored_panel_summary_item);
  }
}
